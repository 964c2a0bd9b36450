package com.mojang.blaze3d.vertex;

/** Stand-in for Mojang's DefaultVertexFormat. */
public final class DefaultVertexFormat {

    /**
     * Empty formats; Mojang's list vertex elements.
     */
    public static final VertexFormat PARTICLE = new VertexFormat();
    public static final VertexFormat POSITION_TEX = new VertexFormat();
}

package com.mojang.blaze3d.vertex;

/** Stand-in for Mojang's VertexFormat; nothing is rendered here. */
public class VertexFormat {
}

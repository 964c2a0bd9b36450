package com.corosus.watut;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;

/** Stand-in for WATUT's ShaderInstanceBlur, its blur shader. */
public class ShaderInstanceBlur extends ShaderInstance {

    public ShaderInstanceBlur(ResourceProvider provider, String name, VertexFormat format) throws IOException {
        super(provider, name, format);
    }
}

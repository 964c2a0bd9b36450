package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

/** Stand-in for Minecraft's ShaderInstance: needs its program JSON, compiles nothing. */
public class ShaderInstance {

    private final String name;

    public ShaderInstance(ResourceProvider provider, String name, VertexFormat format) throws IOException {
        // Only checks the JSON exists; Minecraft's also parses and compiles it.
        provider.getResourceOrThrow(ResourceLocation.fromNamespaceAndPath("minecraft", "shaders/core/" + name + ".json"));
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

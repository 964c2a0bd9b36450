package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceProvider;

/** Stand-in for Minecraft's GameRenderer: holds the loaded shaders by name. */
public class GameRenderer {

    private final Map<String, ShaderInstance> shaders = new HashMap<>();

    /** The game's own shaders are not part of the stand-in, so a reload only drops the old ones. */
    public void reloadShaders(ResourceProvider provider) {
        shaders.clear();
    }

    public ShaderInstance getShader(String name) {
        return shaders.get(name);
    }
}

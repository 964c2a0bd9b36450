package com.corosus.watut;

import net.minecraft.client.renderer.ShaderInstance;

/** Stand-in for WATUT's PlayerStatusManagerClient: the shaders WATUT draws with. */
public class PlayerStatusManagerClient {

    public static ShaderInstance particle;
    public static ShaderInstance positionTexBlur;
    public static ShaderInstance positionTexBlurHorizontal;
    public static ShaderInstance positionTexBlurVertical;
}

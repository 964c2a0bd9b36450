package com.zenlavan.registryfix.mixin;

import com.zenlavan.registryfix.ZenlaVanRegistryFix;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the game reloads its shaders, loads Watut's particle and blur shaders into
 * {@code PlayerStatusManagerClient} when Watut has not set {@code particle} itself,
 * and registers them in the renderer's shader map.
 *
 * Shader JSON is read from the {@code watut} namespace.
 */
@Mixin(GameRenderer.class)
public abstract class WatutShaderReloadMixin {

    @Shadow
    @Final
    private Map<String, ShaderInstance> shaders;

    /** The particle shader this renderer last loaded, and so closes on its next reload. */
    @Unique
    private Object zenlaVan$loadedParticle;

    /**
     * Runs at RETURN, after the game has rebuilt its own shader map.
     */
    @Inject(method = "reloadShaders", at = @At("RETURN"))
    private void zenlaVan$loadWatutShaders(ResourceProvider resourceProvider, CallbackInfo ci) {
        try {
            Class<?> statusClass = Class.forName("com.corosus.watut.PlayerStatusManagerClient");
            Field particleField = statusClass.getField("particle");
            // A non-null particle that this renderer did not load means Watut loaded its own
            // shaders, so this reload leaves them alone and registers nothing. Shaders loaded here
            // are closed by the reload, so they are loaded again.
            Object current = particleField.get(null);
            if (current != null && current != zenlaVan$loadedParticle) {
                return;
            }

            Class<?> blurClass = Class.forName("com.corosus.watut.ShaderInstanceBlur");
            Constructor<?> blurCtor = blurClass.getConstructor(
                ResourceProvider.class,
                String.class,
                VertexFormat.class);
            Method getName = blurClass.getMethod("getName");

            Field positionTexBlur = statusClass.getField("positionTexBlur");
            Field positionTexBlurHorizontal = statusClass.getField("positionTexBlurHorizontal");
            Field positionTexBlurVertical = statusClass.getField("positionTexBlurVertical");

            // The four fields are cleared before any shader is built, so if a constructor throws,
            // none of them keeps an instance from an earlier reload.
            particleField.set(null, null);
            positionTexBlur.set(null, null);
            positionTexBlurHorizontal.set(null, null);
            positionTexBlurVertical.set(null, null);

            ResourceProvider watutResources = zenlaVan$watutResourceProvider(resourceProvider);

            Object particle = blurCtor.newInstance(
                watutResources,
                "particle",
                DefaultVertexFormat.PARTICLE);
            Object blur = blurCtor.newInstance(
                watutResources,
                "position_tex_blur",
                DefaultVertexFormat.POSITION_TEX);
            Object blurH = blurCtor.newInstance(
                watutResources,
                "position_tex_blur_horizontal",
                DefaultVertexFormat.POSITION_TEX);
            Object blurV = blurCtor.newInstance(
                watutResources,
                "position_tex_blur_vertical",
                DefaultVertexFormat.POSITION_TEX);

            // The fields are assigned only after all four shaders are built, so a failure partway
            // never leaves some fields filled and others null.
            particleField.set(null, particle);
            positionTexBlur.set(null, blur);
            positionTexBlurHorizontal.set(null, blurH);
            positionTexBlurVertical.set(null, blurV);
            zenlaVan$loadedParticle = particle;

            // Entries are keyed by each shader's own name, so an entry already under that name in
            // the map is replaced.
            shaders.put((String) getName.invoke(particle), (ShaderInstance) particle);
            shaders.put((String) getName.invoke(blur), (ShaderInstance) blur);
            shaders.put((String) getName.invoke(blurH), (ShaderInstance) blurH);
            shaders.put((String) getName.invoke(blurV), (ShaderInstance) blurV);

            ZenlaVanRegistryFix.LOGGER.info("Loaded WATUT particle/blur shaders (NeoForge mixin gap fix).");
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the shader's own loading error is reported rather than the
            // reflection wrapper, falling back to the wrapper when no cause is set.
            throw new RuntimeException("Failed to load WATUT shaders", e.getCause() != null ? e.getCause() : e);
        } catch (ReflectiveOperationException e) {
            // A missing class, field, method or constructor also fails the reload, so a Watut
            // build without these members stops here instead of being skipped.
            throw new RuntimeException("Failed to load WATUT shaders", e);
        }
    }

    /** Looks up every requested resource under the {@code watut} namespace, keeping its path. */
    @Unique
    private static ResourceProvider zenlaVan$watutResourceProvider(ResourceProvider delegate) {
        // Every lookup is rewritten to the watut namespace with its path kept, so a shader JSON or
        // program asked for under any namespace resolves to the same path inside watut.
        return location -> delegate.getResource(
            ResourceLocation.fromNamespaceAndPath("watut", location.getPath()));
    }
}

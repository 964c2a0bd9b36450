/*
 * Takes over GameData.postRegisterEvents by injecting at its head and always leaving without the
 * original body running, either by cancelling or by throwing. A RegisterEvent is posted to the
 * mods for each registry in registration order. Any throwable is attached to one aggregate
 * exception and the loop moves on to the next registry. If any failed, the registries are reverted
 * to vanilla and the aggregate is thrown; otherwise the post-registration hooks run.
 */
package com.zenlavan.registryfix.mixin;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.progress.StartupNotificationManager;
import net.neoforged.neoforge.client.extensions.common.ClientExtensionsManager;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.GameData;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.RegistryManager;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces {@link GameData#postRegisterEvents()}: per-registry failures are collected,
 * the registries are rolled back to vanilla and the failures are rethrown.
 */
@Mixin(value = GameData.class, priority = 3000, remap = false)
public class StrictRegistryGameDataMixin {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * This field is filled lazily on the first call and reused afterwards.
     */
    private static Constructor<RegisterEvent> registerEventConstructor;

    @Inject(method = "postRegisterEvents", at = @At("HEAD"), cancellable = true)
    private static void zenlaVan$strictPostRegisterEvents(CallbackInfo ci) {
        Set<ResourceLocation> order = GameData.getRegistrationOrder();
        // The aggregate is created before the loop but thrown only if at least one suppressed
        // failure was added.
        RuntimeException aggregate = new RuntimeException();

        for (ResourceLocation registryId : order) {
            try {
                ResourceKey<? extends Registry<?>> key = ResourceKey.createRegistryKey(registryId);
                // A registry missing from REGISTRY becomes a NullPointerException here, and that
                // is collected like any other failure.
                Registry<?> registry = Objects.requireNonNull(BuiltInRegistries.REGISTRY.get(registryId));
                RegisterEvent event = createRegisterEvent(key, registry);
                StartupNotificationManager.modLoaderMessage(String.valueOf(registryId));
                // The event is posted to the mod containers in mod order, so an exception from a
                // listener lands in the catch block below.
                ModLoader.postEventWrapContainerInModOrder(event);
            } catch (Throwable t) {
                // Throwable is caught, Errors included, so a failure in one registry does not stop
                // later registries from being posted; with three failures, the aggregate carries
                // three suppressed causes.
                aggregate.addSuppressed(t);
            }
        }

        if (aggregate.getSuppressed().length > 0) {
            LOGGER.error("Failed to register some entries, see suppressed exceptions for details", aggregate);
            LOGGER.error("Rolling back to VANILLA state");
            // The revert happens before the throw, so callers never see a half-registered state
            // with the exception.
            RegistryManager.revertToVanilla();
            throw aggregate;
        }

        // These steps run only after every registry event has succeeded, and they follow this
        // order: attributes, spawn placements, block entity blocks, tab sorting.
        CommonHooks.modifyAttributes();
        SpawnPlacements.fireSpawnPlacementEvent();
        ModLoader.postEvent(new BlockEntityTypeAddBlocksEvent());
        CreativeModeTabRegistry.sortTabs();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientExtensionsManager.earlyInit();
        }

        // Cancelling skips the original method, so its registration loop never runs a second time.
        ci.cancel();
    }

    private static RegisterEvent createRegisterEvent(ResourceKey<? extends Registry<?>> key, Registry<?> registry)
            throws ReflectiveOperationException {
        if (registerEventConstructor == null) {
            registerEventConstructor = RegisterEvent.class.getDeclaredConstructor(ResourceKey.class, Registry.class);
            registerEventConstructor.setAccessible(true);
        }
        // getDeclaredConstructor with setAccessible reaches the constructor even if it is not
        // public; reflection errors thrown here are collected as that registry's failure.
        return registerEventConstructor.newInstance(key, registry);
    }
}

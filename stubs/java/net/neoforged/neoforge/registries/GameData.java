package net.neoforged.neoforge.registries;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

/** Stand-in for NeoForge's GameData: posts the registry events. */
public final class GameData {

    /** The ids of the registries to post, in order. */
    public static Set<ResourceLocation> getRegistrationOrder() {
        return new LinkedHashSet<>(BuiltInRegistries.REGISTRY.keySet());
    }

    /** Posts one RegisterEvent per registry, stopping at the first failure, then the block entity event. */
    public static void postRegisterEvents() {
        for (ResourceLocation id : getRegistrationOrder()) {
            ModLoader.postEventWrapContainerInModOrder(
                    new RegisterEvent(ResourceKey.createRegistryKey(id), BuiltInRegistries.REGISTRY.get(id)));
        }
        ModLoader.postEvent(new BlockEntityTypeAddBlocksEvent());
    }
}

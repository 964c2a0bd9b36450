package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's BuiltInRegistries: the root registry, holding a few built-in registries. */
public final class BuiltInRegistries {

    public static final Registry<Registry<?>> REGISTRY = new Registry<>();

    static {
        for (String id : new String[] {"block", "item", "block_entity_type"}) {
            REGISTRY.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), new Registry<>());
        }
    }
}

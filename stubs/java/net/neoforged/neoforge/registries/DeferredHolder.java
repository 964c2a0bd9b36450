package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for NeoForge's DeferredHolder: an entry of a DeferredRegister, by its id. */
public class DeferredHolder<R, T extends R> {

    private final ResourceLocation id;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }
}

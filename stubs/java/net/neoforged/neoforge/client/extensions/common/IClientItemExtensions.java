package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.Item;

/** Stand-in for NeoForge's IClientItemExtensions. */
public interface IClientItemExtensions {

    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions registered for the item, or {@link #DEFAULT}. */
    static IClientItemExtensions of(Item item) {
        return ClientExtensionsManager.ITEM_EXTENSIONS.getOrDefault(item, DEFAULT);
    }
}

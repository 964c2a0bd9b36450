package net.minecraft.world.item;

import java.util.function.Consumer;

import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/** Stand-in for Minecraft's Item, with NeoForge's client extension hook. */
public class Item {

    /** Hands the item's client extensions to the consumer; a plain item has none. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }
}

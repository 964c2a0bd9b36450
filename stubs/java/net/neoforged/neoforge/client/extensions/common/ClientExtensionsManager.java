package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/** Stand-in for NeoForge's ClientExtensionsManager: the client extensions registered per item. */
public final class ClientExtensionsManager {

    static final Map<Item, IClientItemExtensions> ITEM_EXTENSIONS = new HashMap<>();

    /** No mod here registers client extensions through the registration event. */
    public static void earlyInit() {
    }
}

package com.supermartijn642.core.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/** Stand-in for SuperMartijn642's Core Lib ClientRegistrationHandler: sets up item renderers. */
public class ClientRegistrationHandler {

    /** The items registered for custom renderers, with the client extensions each renders with. */
    public static final Map<Item, IClientItemExtensions> ITEM_RENDERERS = new LinkedHashMap<>();

    /** Looks up the client extensions of each registered item when renderers are registered. */
    public static void handleRegisterRenderersEvent() {
        for (Map.Entry<Item, IClientItemExtensions> entry : ITEM_RENDERERS.entrySet()) {
            entry.setValue(IClientItemExtensions.of(entry.getKey()));
        }
    }
}

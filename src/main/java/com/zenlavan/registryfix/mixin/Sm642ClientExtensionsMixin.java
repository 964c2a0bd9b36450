package com.zenlavan.registryfix.mixin;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects the {@code IClientItemExtensions.of(item)} call in SuperMartijn642's
 * {@code ClientRegistrationHandler.handleRegisterRenderersEvent}: if the result is the
 * {@code DEFAULT} sentinel and the item extends SM642's {@code BaseItem}, the item's client
 * extensions are initialized and registered, then looked up again.
 * The redirect is {@code require = 0}, so it is a silent no-op while the target is absent.
 */
@Mixin(targets = "com.supermartijn642.core.registry.ClientRegistrationHandler", remap = false)
public abstract class Sm642ClientExtensionsMixin {

    /**
     * Cached reflective field, shared across calls and threads; a racing first lookup only repeats
     * work.
     */
    @Unique
    private static volatile Field zenlaVan$itemExtensionsField;

    @Redirect(
            method = "handleRegisterRenderersEvent",
            at = @At(value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/client/extensions/common/IClientItemExtensions;"
                            + "of(Lnet/minecraft/world/item/Item;)"
                            + "Lnet/neoforged/neoforge/client/extensions/common/IClientItemExtensions;"),
            require = 0,
            remap = false
    )
    private static IClientItemExtensions zenlaVan$ensureSm642ItemExtensions(Item item) {
        // Runs the original call first, so everything other than SM642 items keeps its normal
        // result.
        IClientItemExtensions extensions = IClientItemExtensions.of(item);
        // Only DEFAULT for a BaseItem triggers registration; any real extension is returned
        // unchanged.
        if (extensions != IClientItemExtensions.DEFAULT || !zenlaVan$isSuperMartijn642BaseItem(item)) {
            return extensions;
        }

        // Let the item supply its client extensions, store them, then read them back.
        item.initializeClient(ext -> zenlaVan$registerItemExtension(item, ext));
        // Looked up again so the caller sees the stored entry; this stays DEFAULT if the item
        // supplied none.
        return IClientItemExtensions.of(item);
    }

    @Unique
    private static boolean zenlaVan$isSuperMartijn642BaseItem(Item item) {
        // Matches by class name so SM642 is not needed at compile time; walks superclasses up to
        // Item.
        for (Class<?> type = item.getClass(); type != null && type != Item.class; type = type.getSuperclass()) {
            if ("com.supermartijn642.core.item.BaseItem".equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the given {@link IClientItemExtensions} to the internal
     * {@code ClientExtensionsManager.ITEM_EXTENSIONS} map unless the item already has an entry.
     */
    @Unique
    @SuppressWarnings("unchecked")
    private static void zenlaVan$registerItemExtension(Item item, IClientItemExtensions extensions) {
        try {
            Field field = zenlaVan$itemExtensionsField;
            if (field == null) {
                Class<?> managerClass = Class.forName(
                        "net.neoforged.neoforge.client.extensions.common.ClientExtensionsManager");
                // Static field, so field.get(null) below reads the shared map.
                field = managerClass.getDeclaredField("ITEM_EXTENSIONS");
                field.setAccessible(true);
                zenlaVan$itemExtensionsField = field;
            }
            Map<Item, IClientItemExtensions> map = (Map<Item, IClientItemExtensions>) field.get(null);
            // putIfAbsent keeps an entry that was already registered.
            map.putIfAbsent(item, extensions);
        } catch (ReflectiveOperationException ex) {
            // Reflection failure is fatal here rather than silently leaving the item without
            // renderers.
            throw new IllegalStateException("Failed to register SuperMartijn642 client item extensions", ex);
        }
    }
}

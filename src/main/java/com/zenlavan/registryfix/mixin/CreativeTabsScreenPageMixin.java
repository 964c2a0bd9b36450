package com.zenlavan.registryfix.mixin;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.client.gui.CreativeTabsScreenPage;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Returns a fallback column for a creative tab that is not on this page, when fewer than two
 * default tabs exist. The page's tab list is read reflectively.
 */
@Mixin(value = CreativeTabsScreenPage.class, remap = false)
public abstract class CreativeTabsScreenPageMixin {

    /**
     * Cached reflective handle; volatile so a field set up on one thread is seen by others.
     * Concurrent first calls may both look it up, which is harmless.
     */
    @Unique
    private static volatile Field zenlaVan$tabsField;

    @Inject(method = "getColumn", at = @At("HEAD"), cancellable = true, remap = false)
    private void zenlaVan$safeVanillaTabColumn(CreativeModeTab tab, CallbackInfoReturnable<Integer> cir) {
        // Tabs that belong to this page keep the original column logic.
        if (zenlaVan$pageHasTab((CreativeTabsScreenPage) (Object) this, tab)) {
            return;
        }

        // With two or more default tabs, leave the column computation to the original method.
        var defaults = CreativeModeTabRegistry.getDefaultTabs();
        int nTab = defaults.size();
        if (nTab >= 2) {
            return;
        }
        // A tab missing from the defaults gets index -1, clamped to 0 so the modulo never goes
        // negative.
        int index = Math.max(defaults.indexOf(tab), 0);
        // With fewer than two defaults nTab / 2 is 0; clamping to 1 avoids division by zero.
        // Example: nTab 1, index 0 gives column 0 % 1 + 5 = 5.
        int rowSize = Math.max(nTab / 2, 1);
        cir.setReturnValue(index % rowSize + 5);
    }

    @Unique
    private static boolean zenlaVan$pageHasTab(CreativeTabsScreenPage page, CreativeModeTab tab) {
        try {
            Field field = zenlaVan$tabsField;
            if (field == null) {
                field = CreativeTabsScreenPage.class.getDeclaredField("tabs");
                field.setAccessible(true);
                zenlaVan$tabsField = field;
            }
            @SuppressWarnings("unchecked")
            List<CreativeModeTab> tabs = (List<CreativeModeTab>) field.get(page);
            // A null tab list is treated as not containing the tab.
            return tabs != null && tabs.contains(tab);
        } catch (ReflectiveOperationException ignored) {
            // If the field cannot be found or read, the tab counts as not on the page and the
            // fallback path runs.
            return false;
        }
    }
}

package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

/** Stand-in for NeoForge's CreativeTabsScreenPage: one page of tabs in the creative screen. */
public class CreativeTabsScreenPage {

    private final List<CreativeModeTab> tabs;

    public CreativeTabsScreenPage(List<CreativeModeTab> tabs) {
        this.tabs = tabs;
    }

    /** A page's tab by its place on the page; any other tab by its place among half the default tabs. */
    public int getColumn(CreativeModeTab tab) {
        if (tabs.contains(tab)) {
            return tabs.indexOf(tab) % 5;
        }
        List<CreativeModeTab> defaults = CreativeModeTabRegistry.getDefaultTabs();
        return defaults.indexOf(tab) % (defaults.size() / 2);
    }
}

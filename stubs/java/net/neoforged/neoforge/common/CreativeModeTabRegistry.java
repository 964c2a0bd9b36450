package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;

/** Stand-in for NeoForge's CreativeModeTabRegistry. */
public final class CreativeModeTabRegistry {

    private static final List<CreativeModeTab> DEFAULT_TABS = new ArrayList<>();

    /** The game's default tabs, in order. */
    public static List<CreativeModeTab> getDefaultTabs() {
        return DEFAULT_TABS;
    }

    /** The default tabs keep the order they were added in. */
    public static void sortTabs() {
    }
}

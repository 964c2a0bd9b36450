package net.minecraft.world.level.material;

/** Stand-in for Minecraft's MapColor. */
public final class MapColor {

    public static final MapColor METAL = new MapColor();
}

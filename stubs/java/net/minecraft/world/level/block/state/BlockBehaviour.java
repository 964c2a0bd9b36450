package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

/** Stand-in for Minecraft's BlockBehaviour. */
public abstract class BlockBehaviour {

    /** A block's settings. */
    public static class Properties {

        MapColor mapColor;
        float destroyTime;
        float explosionResistance;

        public static Properties of() {
            return new Properties();
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // Stored as given; Minecraft raises a negative resistance to zero.
            this.explosionResistance = explosionResistance;
            return this;
        }
    }
}

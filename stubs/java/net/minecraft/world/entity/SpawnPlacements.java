package net.minecraft.world.entity;

/** Stand-in for Minecraft's SpawnPlacements; there are no spawn placements here to fire. */
public final class SpawnPlacements {

    public static void fireSpawnPlacementEvent() {
    }
}

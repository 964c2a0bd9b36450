package net.minecraft.world.phys.shapes;

/** Stand-in for Minecraft's Shapes. */
public final class Shapes {

    public static VoxelShape block() {
        return box(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Minecraft's throws when min exceeds max.
        return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ);
    }
}

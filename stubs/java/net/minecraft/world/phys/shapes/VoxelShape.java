package net.minecraft.world.phys.shapes;

/** Stand-in for Minecraft's VoxelShape: a box, by its bounds in block units. */
public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}

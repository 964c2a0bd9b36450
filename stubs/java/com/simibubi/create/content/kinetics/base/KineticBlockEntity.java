package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;

/** Stand-in for Create's KineticBlockEntity: a rotating block at a position. */
public class KineticBlockEntity {

    private final BlockPos pos;

    public KineticBlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}

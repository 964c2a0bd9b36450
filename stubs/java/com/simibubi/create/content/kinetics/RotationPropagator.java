package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;

/** Stand-in for Create's RotationPropagator: spreads rotation to neighbouring blocks. */
public class RotationPropagator {

    /** The six positions next to the block entity, in an unmodifiable list. */
    public static List<BlockPos> getPotentialNeighbourLocations(KineticBlockEntity be) {
        BlockPos pos = be.getBlockPos();
        return List.of(pos.offset(0, -1, 0), pos.offset(0, 1, 0), pos.offset(0, 0, -1),
                pos.offset(0, 0, 1), pos.offset(-1, 0, 0), pos.offset(1, 0, 0));
    }
}

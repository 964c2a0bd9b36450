package com.folumo.mekanism_lasers.common.registry;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** Stand-in for Mekanism Lasers' BlockRegistry: the energized fence's block supplier. */
public class BlockRegistry {

    public static final Supplier<Block> ENERGIZED_FENCE = () -> new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(3.5f, 9.0f));
}

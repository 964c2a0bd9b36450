/*
 * Overwrites a static supplier lambda in Mekanism Lasers' BlockRegistry, so the block it builds is
 * an anonymous metal-coloured Block whose getShape always returns one centred post shape instead
 * of the full cube.
 */
package com.zenlavan.registryfix.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Gives Mekanism Lasers' energized fence a post-sized shape instead of the default full block.
 */
@Mixin(targets = "com.folumo.mekanism_lasers.common.registry.BlockRegistry", remap = false)
public class MekanismLasersEnergizedFenceMixin {

    /**
     * In block units, 0.25 to 0.75 on x and z gives a post half a block wide centred in the cell,
     * and 0 to 1 on y gives full height; this single instance is shared by every state.
     */
    private static final VoxelShape ENERGIZED_FENCE_SHAPE = Shapes.box(
            0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);

    /**
     * Replaces the block supplier lambda {@code lambda$static$0} in BlockRegistry.
     */
    @Overwrite(remap = false)
    private static Block lambda$static$0() {
        // The overwrite only takes hold when the synthetic name lambda$static$0 matches this
        // supplier; the block gets hardness 3.5 and blast resistance 9.0.
        return new Block(BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(3.5f, 9.0f)) {
            @Override
            protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                // The arguments are ignored, so every state, position and context gets the same
                // post.
                return MekanismLasersEnergizedFenceMixin.ENERGIZED_FENCE_SHAPE;
            }
        };
    }
}

package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stand-in for Minecraft's Block. */
public class Block extends BlockBehaviour {

    private final Properties properties;

    public Block(Properties properties) {
        this.properties = properties;
    }

    /** A full block unless a block says otherwise. */
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Declared here on Block; Minecraft declares it, same result, on BlockBehaviour.
        return Shapes.block();
    }
}

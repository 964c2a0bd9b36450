/*
 * Checks that Create's getPotentialNeighbourLocations returns a list that can be edited and keeps
 * the six neighbours in order, and that Mekanism Lasers' energized fence has a fence-post shape.
 */
package com.zenlavan.registryfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.folumo.mekanism_lasers.common.registry.BlockRegistry;
import com.simibubi.create.content.kinetics.RotationPropagator;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;

class CreateAndMekanismLasersTest {

    @Test
    void createNeighbourListCanBeChangedAndKeepsItsOrder() {
        BlockPos pos = new BlockPos(0, 64, 0);
        List<BlockPos> neighbours = RotationPropagator.getPotentialNeighbourLocations(new KineticBlockEntity(pos));
        List<BlockPos> expected = new ArrayList<>(List.of(pos.offset(0, -1, 0), pos.offset(0, 1, 0),
                pos.offset(0, 0, -1), pos.offset(0, 0, 1), pos.offset(-1, 0, 0), pos.offset(1, 0, 0)));
        assertEquals(expected, neighbours);
        // Keeps only neighbours at y 64, dropping the ones below and above at indexes 0 and 1;
        // this would throw if the list could not be changed.
        neighbours.removeIf(neighbour -> neighbour.y() != 64);
        assertEquals(expected.subList(2, 6), neighbours);
    }

    @Test
    void energizedFenceHasAPostShape() throws Exception {
        // getShape is protected, so reflection opens it; all four arguments are null, so the shape
        // may not depend on them.
        Method getShape = Block.class.getDeclaredMethod(
                "getShape", BlockState.class, BlockGetter.class, BlockPos.class, CollisionContext.class);
        getShape.setAccessible(true);
        // 0.25 to 0.75 in x and z at full height: a centred post half a block wide.
        assertEquals(Shapes.box(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D),
                getShape.invoke(BlockRegistry.ENERGIZED_FENCE.get(), null, null, null, null));
    }
}

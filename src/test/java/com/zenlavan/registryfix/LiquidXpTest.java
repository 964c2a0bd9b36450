/*
 * Pins the liquid XP conversion rates expected from Kibe, More Pylons, Reliquary and Sophisticated
 * Core, each by sample values.
 */
package com.zenlavan.registryfix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.lucaargolo.kibe.block.XpDrain;
import io.github.lucaargolo.kibe.blockentity.VacuumHopperEntity;
import io.github.lucaargolo.kibe.blockentity.XpShowerBlockEntity;
import io.github.lucaargolo.kibe.utils.XpUtils;

import net.mcreator.morepylons.procedures.XPDrainProcedure;
import net.mcreator.morepylons.procedures.XPStoreProcedure;

import org.junit.jupiter.api.Test;

import reliquary.util.XpHelper;

class LiquidXpTest {

    @Test
    void kibeUsesEightyOneMbPerXpPointAndOneMbPerOrbPoint() {
        // 81 mB per point: 2 points are 162 mB, and 162 mB is 2 points.
        assertEquals(162L, XpUtils.convertXpToMilibuckets(2));
        assertEquals(2, XpUtils.convertMilibucketsToXp(162L));
        // 81 mB pays exactly one point, leaving 0; 80 mB is short of a point and stays.
        assertEquals(0L, XpUtils.donateXpAction(81L));
        assertEquals(80L, XpUtils.donateXpAction(80L));
        // 2 points drained into 1000 mB of space give 162 mB; the shower turns 162 mB into 2
        // points, and the hopper turns 5 orb points into 5 mB.
        assertEquals(162L, new XpDrain().entityInside(2, 1000L));
        assertEquals(2, XpShowerBlockEntity.Companion.tick(162L));
        assertEquals(5, VacuumHopperEntity.Companion.tick(5));
    }

    @Test
    void morePylonsDrainsAndStoresAThousand() {
        // A drain adds 1000 to an empty store; a store takes 1000 from a player's 5000.
        assertEquals(1000, XPDrainProcedure.execute(0));
        assertEquals(4000, XPStoreProcedure.execute(5000));
    }

    @Test
    void reliquaryLiquidEqualsXp() {
        assertEquals(100, XpHelper.liquidToExperience(100));
        assertEquals(100, XpHelper.experienceToLiquid(100));
    }

    @Test
    void sophisticatedCoreLiquidEqualsXp() {
        assertEquals(100.0f, net.p3pp3rf1y.sophisticatedcore.util.XpHelper.liquidToExperience(100));
        assertEquals(100, net.p3pp3rf1y.sophisticatedcore.util.XpHelper.experienceToLiquid(100.0f));
    }
}

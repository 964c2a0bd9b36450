package com.zenlavan.registryfix;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Fixes registry ordering, Powah data maps, unified liquid XP,
 * WATUT shader resolution, and Create Thrusters kinetic list crash.
 */
@Mod(ZenlaVanRegistryFix.MOD_ID)
public class ZenlaVanRegistryFix {

    /**
     * Mod id passed to the Mod annotation, so it must match the mod id declared in the mod
     * metadata.
     */
    public static final String MOD_ID = "be_happy_registry_fix";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Instantiated by the mod loader; only logs which fixes this mod bundles.
     */
    public ZenlaVanRegistryFix() {
        LOGGER.info("Be Happy Registry Fix loaded — registry ordering, Powah data maps, unified liquid XP, WATUT shader fix, Create Thrusters kinetic list crash fix.");
    }
}

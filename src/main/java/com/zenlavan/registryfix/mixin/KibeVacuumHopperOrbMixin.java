/*
 * In the tick method of the Kibe vacuum hopper's companion, every int constant 10 is replaced with
 * 1 when the class loads.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Changes the constant {@code 10} in Kibe's vacuum hopper tick to {@code 1}.
 */
@Mixin(targets = "io.github.lucaargolo.kibe.blockentity.VacuumHopperEntity$Companion", remap = false)
public class KibeVacuumHopperOrbMixin {

    /**
     * No ordinal is given, so each matching int 10 in tick is changed, not only the first.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 10), remap = false)
    private static int zenlaVan$oneForgeMbPerOrbPoint(int original) {
        return 1;
    }
}

/*
 * In the tick method of Kibe's XP shower companion, every long and every int 810 becomes 81 when
 * the class loads.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Align Kibe XP shower transfer with 81:1 (XP point : mB).
 */
@Mixin(targets = "io.github.lucaargolo.kibe.blockentity.XpShowerBlockEntity$Companion", remap = false)
public class KibeXpShowerMixin {

    @ModifyConstant(method = "tick", constant = @Constant(longValue = 810L), remap = false)
    private static long zenlaVan$forgeMbPerXpFluid(long original) {
        return 81L;
    }

    /**
     * This int hook covers the int form of 810, which the longValue match above skips, so both
     * forms end up as 81.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 810), remap = false)
    private static int zenlaVan$forgeMbPerXpDivisor(int original) {
        return 81;
    }
}

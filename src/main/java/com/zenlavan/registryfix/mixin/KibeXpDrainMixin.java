/*
 * In Kibe's XP drain entityInside, the literal 810 is replaced by 81 when the class loads, in both
 * its long and its int form.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Align Kibe XP drain with the 81:1 ratio: 1 XP point = 81 mB.
 */
@Mixin(targets = "io.github.lucaargolo.kibe.block.XpDrain", remap = false)
public class KibeXpDrainMixin {

    @ModifyConstant(method = "entityInside", constant = @Constant(longValue = 810L), remap = false)
    private static long zenlaVan$forgeMbPerXpFluid(long original) {
        return 81L;
    }

    /**
     * A longValue match never touches an int literal, so this separate hook is what makes the int
     * 810 in the same method become 81 as well.
     */
    @ModifyConstant(method = "entityInside", constant = @Constant(intValue = 810), remap = false)
    private static int zenlaVan$forgeMbPerXpDivisor(int original) {
        return 81;
    }
}

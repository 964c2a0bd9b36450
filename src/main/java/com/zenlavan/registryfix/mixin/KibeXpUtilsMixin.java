/*
 * In Kibe's XpUtils, each long 810 in convertXpToMilibuckets, convertMilibucketsToXp and
 * donateXpAction is rewritten to 81, so all three methods share one factor.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Align Kibe's internal XP helpers with the 81 mB : 1 XP-point ratio by replacing
 * the {@code 810} constant with {@code 81}.
 */
@Mixin(targets = "io.github.lucaargolo.kibe.utils.XpUtils", remap = false)
public class KibeXpUtilsMixin {

    @ModifyConstant(method = "convertXpToMilibuckets", constant = @Constant(longValue = 810L), remap = false)
    private static long zenlaVan$forgeMbPerXpMul(long original) {
        return 81L;
    }

    /**
     * This hook returns the same 81 as the multiply hook above, so the two conversion methods keep
     * using one factor.
     */
    @ModifyConstant(method = "convertMilibucketsToXp", constant = @Constant(longValue = 810L), remap = false)
    private static long zenlaVan$forgeMbPerXpDiv(long original) {
        return 81L;
    }

    /**
     * Only long literals are matched in donateXpAction, so an int 810 there, if any, would keep
     * its old value.
     */
    @ModifyConstant(method = "donateXpAction", constant = @Constant(longValue = 810L), remap = false)
    private static long zenlaVan$donateMinAmount(long original) {
        return 81L;
    }
}

/*
 * In Sophisticated Core's XpHelper, the float literal 20f is replaced by 1f in both
 * liquidToExperience and experienceToLiquid, keeping the pair on one shared factor.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Changes Sophisticated Core's {@code 20f} XP / mB conversion factor to {@code 1f}.
 */
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.util.XpHelper", remap = false)
public class SophisticatedXpHelperMixin {

    /**
     * A floatValue match only hits float literals, so an int or double 20 in these methods would
     * be left untouched.
     */
    @ModifyConstant(method = "liquidToExperience", constant = @Constant(floatValue = 20.0f), remap = false)
    private static float zenlaVan$oneMbPerXpLiquidToXp(float original) {
        return 1.0f;
    }

    /**
     * This hook uses the same 1f as the opposite direction, so the two methods keep one shared
     * factor.
     */
    @ModifyConstant(method = "experienceToLiquid", constant = @Constant(floatValue = 20.0f), remap = false)
    private static float zenlaVan$oneMbPerXpXpToLiquid(float original) {
        return 1.0f;
    }
}

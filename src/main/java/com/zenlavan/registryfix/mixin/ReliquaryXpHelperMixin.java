/*
 * In Reliquary's XpHelper, the int literal 20 is replaced by 1 in both liquidToExperience and
 * experienceToLiquid, so the two conversions keep sharing a single factor.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Changes Reliquary's XP / mB conversion factor from 20 to 1.
 */
@Mixin(targets = "reliquary.util.XpHelper", remap = false)
public class ReliquaryXpHelperMixin {

    @ModifyConstant(method = "liquidToExperience", constant = @Constant(intValue = 20), remap = false)
    private static int zenlaVan$oneMbPerXpLiquidToXp(int original) {
        return 1;
    }

    /**
     * This hook returns 1, the same as the liquidToExperience hook, so the two methods keep one
     * shared factor.
     */
    @ModifyConstant(method = "experienceToLiquid", constant = @Constant(intValue = 20), remap = false)
    private static int zenlaVan$oneMbPerXpXpToLiquid(int original) {
        return 1;
    }
}

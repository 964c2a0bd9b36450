/*
 * In MorePylons' XP drain procedure, every int constant 55 in execute becomes 1000 when the class
 * loads.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces the constant {@code 55} in MorePylons' XP drain procedure with {@code 1000}.
 */
@Mixin(targets = "net.mcreator.morepylons.procedures.XPDrainProcedure", remap = false)
public class MorePylonsXpDrainProcedureMixin {

    /**
     * Only exact int 55 literals match; every other value in execute is left unchanged.
     */
    @ModifyConstant(method = "execute", constant = @Constant(intValue = 55), remap = false)
    private static int zenlaVan$drainOneMbPerXp(int original) {
        return 1000;
    }
}

/*
 * In MorePylons' XP store procedure, every int constant -55 in execute becomes -1000 when the
 * class loads.
 */
package com.zenlavan.registryfix.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Replaces the constant {@code -55} in MorePylons' XP store procedure with {@code -1000}.
 */
@Mixin(targets = "net.mcreator.morepylons.procedures.XPStoreProcedure", remap = false)
public class MorePylonsXpStoreProcedureMixin {

    /**
     * The replacement keeps the negative sign of the matched literal; only exact int -55 values
     * are affected.
     */
    @ModifyConstant(method = "execute", constant = @Constant(intValue = -55), remap = false)
    private static int zenlaVan$storeOneMbPerXp(int original) {
        return -1000;
    }
}

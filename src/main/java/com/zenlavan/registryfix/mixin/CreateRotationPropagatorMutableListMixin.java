package com.zenlavan.registryfix.mixin;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes the list returned by Create's {@code RotationPropagator.getPotentialNeighbourLocations}
 * mutable by copying it into an {@link ArrayList}, so callers that modify it (e.g. with
 * {@code removeIf}) do not fail with {@link UnsupportedOperationException}.
 */
@Mixin(targets = "com.simibubi.create.content.kinetics.RotationPropagator", remap = false)
public abstract class CreateRotationPropagatorMutableListMixin {

    @Inject(
            method = "getPotentialNeighbourLocations(Lcom/simibubi/create/content/kinetics/base/KineticBlockEntity;)Ljava/util/List;",
            at = @At("TAIL"),
            remap = false,
            cancellable = true,
            order = 100
    )
    private static void zenlaVan$ensureMutableNeighbourList(@Coerce Object be, CallbackInfoReturnable<List<?>> cir) {
        // At TAIL the return value is already set; a null result is passed through untouched.
        List<?> neighbours = cir.getReturnValue();
        // Any ArrayList is already mutable, so copying is skipped to keep the same instance and
        // avoid an extra allocation.
        if (neighbours != null && !(neighbours instanceof ArrayList)) {
            // The copy keeps element order, so callers see the same neighbours in the same
            // sequence.
            cir.setReturnValue(new ArrayList<>(neighbours));
        }
    }
}

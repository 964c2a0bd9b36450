/*
 * Both DeferredRegister.register overloads get a head injection that reflectively checks the
 * register's entries map before the new entry is added. A null map is replaced with an empty
 * LinkedHashMap, a LinkedHashMap is left alone, and any other map is copied into a new
 * LinkedHashMap. require = 0 lets an overload that is absent be skipped without error.
 */
package com.zenlavan.registryfix.mixin;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Before each {@code DeferredRegister.register} call, makes sure the register's
 * {@code entries} map is a {@link LinkedHashMap} so entries keep their insertion order.
 */
@Mixin(value = DeferredRegister.class, remap = false, priority = 1500)
public abstract class VeilDeferredRegisterOrderMixin {

    @Inject(
            method = "register(Lnet/minecraft/resources/ResourceLocation;Ljava/util/function/Function;)Lnet/neoforged/neoforge/registries/DeferredHolder;",
            at = @At("HEAD"),
            require = 0,
            remap = false
    )
    private <I> void zenlaVan$ensureOrderedEntries(ResourceLocation name, Function<ResourceLocation, ? extends I> func, CallbackInfoReturnable<DeferredHolder<?, ?>> cir) {
        // This runs before every register call, so after the first conversion later calls find a
        // LinkedHashMap and return early.
        zenlaVan$normalizeVeilEntries(this);
    }

    @Inject(
            method = "register(Ljava/lang/String;Ljava/util/function/Function;)Lnet/neoforged/neoforge/registries/DeferredHolder;",
            at = @At("HEAD"),
            require = 0,
            remap = false
    )
    private <I> void zenlaVan$ensureOrderedEntriesNamed(String name, Function<ResourceLocation, ? extends I> func, CallbackInfoReturnable<DeferredHolder<?, ?>> cir) {
        zenlaVan$normalizeVeilEntries(this);
    }

    private static void zenlaVan$normalizeVeilEntries(Object register) {
        try {
            // entries is declared on DeferredRegister itself, so a subclass such as a block or item
            // register is normalized too.
            Field entriesField = DeferredRegister.class.getDeclaredField("entries");
            entriesField.setAccessible(true);
            // The field is looked up again on every call rather than cached.
            Object current = entriesField.get(register);
            if (current == null) {
                entriesField.set(register, new LinkedHashMap<>());
                return;
            }
            if (current instanceof LinkedHashMap<?, ?>) {
                return;
            }
            // Copying keeps whatever order the old map iterated in, so a HashMap holding two
            // entries keeps its hashed order for those two, and only entries added from now on
            // follow insertion order.
            entriesField.set(register, new LinkedHashMap<>((Map<?, ?>) current));
        } catch (NoSuchFieldException ignored) {
            // No "entries" field declared on DeferredRegister; nothing to normalize.
        } catch (ReflectiveOperationException ex) {
            // Reflection failures other than a missing field are rethrown unchecked, which stops
            // the register call.
            throw new IllegalStateException("Failed to normalize Veil deferred register entries map", ex);
        }
    }
}

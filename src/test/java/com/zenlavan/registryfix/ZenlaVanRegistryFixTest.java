/*
 * Checks the launch the other tests rely on: Launcher built a ZenlaVanRegistryFix whose Mod
 * annotation carries Launcher's mod id, GameData came from this test's class loader, and the one
 * selected mixin config is the only config Mixin recorded StrictRegistryGameDataMixin as applied
 * from.
 */
package com.zenlavan.registryfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.launch.Launcher;
import net.neoforged.neoforge.registries.GameData;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class ZenlaVanRegistryFixTest {

    @Test
    void loaderConstructsTheModAndSelectsItsMixinConfig() {
        assertSame(ZenlaVanRegistryFix.class, Launcher.mod.getClass());
        assertEquals(Launcher.modId, ZenlaVanRegistryFix.class.getAnnotation(Mod.class).value());
        // Loading GameData through the loader applies the selected config's mixin to it; Mixin
        // records an applied mixin under the mixin's own name.
        assertEquals(GameData.class.getClassLoader(), getClass().getClassLoader());
        List<String> applied = Mixins.getMixinsForClass("com.zenlavan.registryfix.mixin.StrictRegistryGameDataMixin").stream()
                .map(mixin -> mixin.getConfig().getName()).collect(Collectors.toList());
        assertEquals(List.of("be_happy_registry_fix.mixins.json"), Launcher.MIXIN_CONFIGS);
        // One record, from the selected config, so the mixin was applied once and from nowhere
        // else.
        assertEquals(Launcher.MIXIN_CONFIGS, applied);
    }
}

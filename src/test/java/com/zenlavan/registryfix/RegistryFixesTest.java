/*
 * Checks how GameData.postRegisterEvents posts to mod listeners: each registry's RegisterEvent is
 * posted in registration order even when listeners fail, and the failures surface together as
 * suppressed exceptions of one RuntimeException. It also checks that a
 * BlockEntityTypeAddBlocksEvent follows the registries and that DeferredRegister lists entries in
 * registration order. listen installs a listener in ModLoader's static list that records into
 * posted, and removeListeners empties that list after each test.
 */
package com.zenlavan.registryfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.GameData;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RegistryFixesTest {

    private final List<Object> posted = new ArrayList<>();

    @AfterEach
    void removeListeners() {
        // Listeners would otherwise carry into the next test and record or throw there.
        ModLoader.LISTENERS.clear();
    }

    /** Records what is posted, by registry id or event type, failing for the registries named. */
    private void listen(String... failing) {
        ModLoader.LISTENERS.add(event -> {
            if (!(event instanceof RegisterEvent register)) {
                // Non-registry events are recorded by class, so expected lists can name them
                // without an instance.
                posted.add(event.getClass());
                return;
            }
            ResourceLocation id = register.getRegistryKey().location();
            // Recorded before any throw, so failing registries still show in posted.
            posted.add(id);
            // Matched on path only, so 'block' fails minecraft:block.
            if (Arrays.asList(failing).contains(id.getPath())) {
                throw new IllegalStateException(id.toString());
            }
        });
    }

    @Test
    void everyRegistryIsPostedAndTheFailuresAreThrownTogether() {
        listen("block", "item");
        // Block and item fail, yet posted must still equal the whole registration order, so a
        // failure does not stop later registries.
        RuntimeException thrown = assertThrows(RuntimeException.class, GameData::postRegisterEvents);
        assertEquals(new ArrayList<>(GameData.getRegistrationOrder()), posted);
        assertEquals(List.of("minecraft:block", "minecraft:item"),
                Arrays.stream(thrown.getSuppressed()).map(Throwable::getMessage).toList());
    }

    @Test
    void blockEntityBlocksArePostedAfterAllRegistries() {
        listen();
        GameData.postRegisterEvents();
        List<Object> expected = new ArrayList<>(GameData.getRegistrationOrder());
        expected.add(BlockEntityTypeAddBlocksEvent.class);
        assertEquals(expected, posted);
    }

    @Test
    void deferredRegisterEntriesKeepRegistrationOrderInSubclassesToo() {
        ResourceKey<Registry<Object>> key = ResourceKey.createRegistryKey(
                ResourceLocation.fromNamespaceAndPath("minecraft", "item"));
        for (DeferredRegister<Object> register : List.of(
                DeferredRegister.create(key, "test"), new DeferredRegister<>(key, "test") {
                })) {
            List<ResourceLocation> registered = new ArrayList<>();
            // Alternates between registering by path string and by full ResourceLocation, so both
            // overloads must feed the same ordered list; 64 entries make a chance match by an
            // unordered list unlikely.
            for (int i = 0; i < 64; i++) {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath("test", "entry_" + i);
                registered.add(i % 2 == 0 ? register.register(id.getPath(), Function.identity()).getId()
                        : register.register(id, Function.identity()).getId());
            }
            assertEquals(registered, register.getEntries().stream().map(DeferredHolder::getId).toList());
        }
    }
}

/*
 * Checks three client-side behaviours against the stub game classes: the column given to a
 * creative tab off the current page, the client extensions a SuperMartijn642 Core Lib item keeps,
 * and when a shader reload loads WATUT's four shaders. Those shaders live in static fields that
 * every test here shares, so clearWatutShaders nulls them first and watutFields reads them back in
 * WATUT_SHADERS order for comparison.
 */
package com.zenlavan.registryfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.corosus.watut.PlayerStatusManagerClient;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.supermartijn642.core.item.BaseItem;
import com.supermartijn642.core.registry.ClientRegistrationHandler;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.CreativeTabsScreenPage;
import net.neoforged.neoforge.common.CreativeModeTabRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientFixesTest {

    private static final List<String> WATUT_SHADERS = List.of(
            "particle", "position_tex_blur", "position_tex_blur_horizontal", "position_tex_blur_vertical");

    @BeforeEach
    void clearWatutShaders() {
        // Static fields outlive a test, so without this a shader set by one test would look
        // already loaded to the next.
        PlayerStatusManagerClient.particle = null;
        PlayerStatusManagerClient.positionTexBlur = null;
        PlayerStatusManagerClient.positionTexBlurHorizontal = null;
        PlayerStatusManagerClient.positionTexBlurVertical = null;
    }

    private static List<ShaderInstance> watutFields() {
        // Arrays.asList rather than List.of, because List.of throws on the null a field holds
        // before loading.
        return Arrays.asList(PlayerStatusManagerClient.particle, PlayerStatusManagerClient.positionTexBlur,
                PlayerStatusManagerClient.positionTexBlurHorizontal, PlayerStatusManagerClient.positionTexBlurVertical);
    }

    /** Holds the named shader files under the watut namespace only. */
    private static ResourceProvider watutFiles(List<String> shaders) {
        // Only namespace watut with path shaders/core/<name>.json matches, each match getting a
        // new empty Resource; anything else is an empty Optional, which getResourceOrThrow turns
        // into FileNotFoundException.
        return location -> location.namespace().equals("watut")
                && shaders.stream().anyMatch(name -> location.getPath().equals("shaders/core/" + name + ".json"))
                ? Optional.of(new Resource()) : Optional.empty();
    }

    @Test
    void creativeTabOffThePageGetsAColumnOnlyWithFewerThanTwoDefaultTabs() {
        CreativeModeTab onPage = new CreativeModeTab();
        CreativeModeTab first = new CreativeModeTab();
        CreativeModeTab second = new CreativeModeTab();
        // onPage is the second of two tabs on the page, so its column is 1.
        CreativeTabsScreenPage page = new CreativeTabsScreenPage(List.of(new CreativeModeTab(), onPage));
        // The test adds to this list directly and expects getColumn to see it; the finally block
        // empties it so later tests start with no default tabs.
        List<CreativeModeTab> defaults = CreativeModeTabRegistry.getDefaultTabs();
        try {
            defaults.add(first);
            assertEquals(1, page.getColumn(onPage));
            // With one default tab, a tab off the page goes in column 5; with two, in column 0.
            assertEquals(5, page.getColumn(first));
            defaults.add(second);
            assertEquals(0, page.getColumn(second));
        } finally {
            defaults.clear();
        }
    }

    @Test
    void superMartijnItemsGetTheClientExtensionsTheySupplyFirst() {
        // One instance used by both items, so assertSame shows which supplied extensions were
        // kept.
        IClientItemExtensions supplied = new IClientItemExtensions() {
        };
        Item sm642Item = new BaseItem() {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                consumer.accept(supplied);
                // A second, different extension; the BaseItem must still end up with the first.
                consumer.accept(new IClientItemExtensions() {
                });
            }
        };
        Item plainItem = new Item() {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                consumer.accept(supplied);
            }
        };
        // The null values are overwritten by handleRegisterRenderersEvent with
        // IClientItemExtensions.of for each key.
        ClientRegistrationHandler.ITEM_RENDERERS.put(sm642Item, null);
        ClientRegistrationHandler.ITEM_RENDERERS.put(plainItem, null);
        ClientRegistrationHandler.handleRegisterRenderersEvent();
        assertSame(supplied, ClientRegistrationHandler.ITEM_RENDERERS.get(sm642Item));
        assertSame(supplied, IClientItemExtensions.of(sm642Item));
        // The plain Item supplies the same extensions but must end up with DEFAULT, so only
        // BaseItem items keep them.
        assertSame(IClientItemExtensions.DEFAULT, ClientRegistrationHandler.ITEM_RENDERERS.get(plainItem));
    }

    @Test
    void watutShadersAreLoadedOnReloadUnlessWatutLoadedThem() {
        GameRenderer renderer = new GameRenderer();
        renderer.reloadShaders(watutFiles(WATUT_SHADERS));
        assertEquals(WATUT_SHADERS, watutFields().stream().map(ShaderInstance::getName).toList());
        for (ShaderInstance shader : watutFields()) {
            assertSame(shader, renderer.getShader(shader.getName()));
        }

        List<ShaderInstance> first = watutFields();
        // A second reload of the same renderer must create new shaders, not keep the first ones.
        renderer.reloadShaders(watutFiles(WATUT_SHADERS));
        for (ShaderInstance shader : watutFields()) {
            assertFalse(first.contains(shader));
            assertSame(shader, renderer.getShader(shader.getName()));
        }

        List<ShaderInstance> loaded = watutFields();
        GameRenderer next = new GameRenderer();
        // A different renderer finds all four fields set and must leave them unchanged and
        // register none of its own.
        next.reloadShaders(watutFiles(WATUT_SHADERS));
        assertEquals(loaded, watutFields());
        assertNull(next.getShader("particle"));
    }

    @Test
    void aMissingWatutShaderFailsTheReloadAndLeavesNoShaderSet() throws Exception {
        PlayerStatusManagerClient.positionTexBlur = new ShaderInstance(
                location -> Optional.of(new Resource()), "position_tex_blur", DefaultVertexFormat.POSITION_TEX);
        RuntimeException thrown = assertThrows(RuntimeException.class,
                () -> new GameRenderer().reloadShaders(watutFiles(WATUT_SHADERS.subList(0, 3))));
        assertInstanceOf(FileNotFoundException.class, thrown.getCause());
        // The preset positionTexBlur is cleared too: after the failure no field is left set.
        assertEquals(Arrays.asList(null, null, null, null), watutFields());
    }
}

/*
 * Checks what the mod registers once loaded: the entry count per registry in its namespace, the
 * golem's default attributes, creative tab contents and order, and the client renderer, ponder
 * scenes and JEI hookup.
 */
package org.evberio.create_brass_golem;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.item.CreativeModeTabs.*;
import static org.evberio.create_brass_golem.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.compat.jei.category.MysteriousItemConversionCategory;
import java.util.*;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import org.evberio.create_brass_golem.client.renderer.BrassGolemRenderer;
import org.evberio.create_brass_golem.registry.*;
import org.junit.jupiter.api.Test;

class RegistrationTest extends WorldTest {
    private static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        // Builds the given tab's contents through the loader and keeps only the items, so order
        // and duplicates are compared too.
        return ModLoader.buildTabContents(key).stream().map(ItemStack::getItem).toList();
    }

    /**
     * Only keys in the mod's namespace are counted, per registry, in the order
     * BuiltInRegistries.REGISTRIES lists them, and the golem's default attributes are then read
     * from its registered supplier.
     */
    @Test
    void load() {
        // blocks, items, entity types, block entity types, tabs, sounds
        assertEquals(List.of(3L, 6L, 1L, 3L, 1L, 1L), BuiltInRegistries.REGISTRIES.values().stream()
                .map(r -> r.keySet().stream().filter(id -> id.getNamespace().equals(CreateBrassGolem.MODID)).count()).toList());
        var golem = DefaultAttributes.getSupplier(ModEntities.BRASS_GOLEM.get());
        assertEquals(List.of(20.0, 0.165, 16.0, 0.25), List.of(MAX_HEALTH, MOVEMENT_SPEED, FOLLOW_RANGE, KNOCKBACK_RESISTANCE).stream().map(golem::getValue).toList());
    }

    @Test
    void creativeTabs() {
        Item statue = BRASS_GOLEM_STATUE_ITEM.get(), andesite = ANDESITE_ALLOY_WHEEL_BLOCK_ITEM.get(), wheel = GOLEM_WHEEL_BLOCK_ITEM.get();
        assertEquals(List.of(statue, andesite, wheel, BRASS_GOLEM_ITEM.get(), BRASS_GOLEM_SPAWN_EGG.get()),
                tab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ModCreativeTabs.BRASS_GOLEM_TAB.getId())));
        // The mod tab comes after the combat tab. The statue and both wheel items also go into the
        // vanilla building blocks tab and the spawn egg into spawn eggs, each in that order.
        assertEquals(List.of(COMBAT), ModCreativeTabs.BRASS_GOLEM_TAB.get().getTabsBefore());
        assertEquals(List.of(statue, andesite, wheel), tab(BUILDING_BLOCKS));
        assertEquals(List.of(BRASS_GOLEM_SPAWN_EGG.get()), tab(SPAWN_EGGS));
    }

    @Test
    void clientRegistrationWithoutJei() {
        // Posting RegisterRenderers on the mod bus collects renderer providers, and the provider
        // for the golem entity type must build a BrassGolemRenderer.
        assertInstanceOf(BrassGolemRenderer.class, ModLoader.modBus().post(new RegisterRenderers()).getEntityRenderers().get(ModEntities.BRASS_GOLEM.get()).create(new Context()));
        // Four ponder storyboards are registered, and with no JEI present the mysterious
        // conversion recipe list must stay empty.
        assertEquals(4, PonderIndex.getStoryBoards().size());
        assertTrue(MysteriousItemConversionCategory.RECIPES.isEmpty());
    }
}

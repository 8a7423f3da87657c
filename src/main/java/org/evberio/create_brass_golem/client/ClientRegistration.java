/*
 * Client-only setup that listens on the mod event bus. It registers the Ponder plugin and, when
 * JEI is present, a statue-to-golem conversion entry. It also registers the renderer for the golem
 * entity, the renderers for three block entities, the golem's model layer, and GeckoLib item
 * renderers for the two wheel block items. Each handler runs when NeoForge fires its own
 * registration or setup event, and no handler calls another.
 */
package org.evberio.create_brass_golem.client;

import com.simibubi.create.compat.jei.ConversionRecipe;
import com.simibubi.create.compat.jei.category.MysteriousItemConversionCategory;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.client.model.AndesiteAlloyWheelItemModel;
import org.evberio.create_brass_golem.client.model.BrassGolemModel;
import org.evberio.create_brass_golem.client.model.GolemWheelItemModel;
import org.evberio.create_brass_golem.client.ponder.BrassGolemPonderPlugin;
import org.evberio.create_brass_golem.client.renderer.AndesiteAlloyWheelRenderer;
import org.evberio.create_brass_golem.client.renderer.BrassGolemRenderer;
import org.evberio.create_brass_golem.client.renderer.BrassGolemStatueRenderer;
import org.evberio.create_brass_golem.client.renderer.GolemWheelRenderer;
import org.evberio.create_brass_golem.item.AndesiteAlloyWheelBlockItem;
import org.evberio.create_brass_golem.item.GolemWheelBlockItem;
import org.evberio.create_brass_golem.registry.ModBlockEntities;
import org.evberio.create_brass_golem.registry.ModEntities;
import org.evberio.create_brass_golem.registry.ModItems;
import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * The events handled here are lifecycle and registration events posted on the mod bus. Dist.CLIENT
 * keeps this class from being loaded on a dedicated server.
 */
@EventBusSubscriber(modid = CreateBrassGolem.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRegistration {
    private ClientRegistration() {
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after the parallel setup stage. This
        // keeps the static Ponder index and the JEI recipe list from being changed on a worker
        // thread.
        event.enqueueWork(() -> {
            PonderIndex.addPlugin(new BrassGolemPonderPlugin());
            registerMysteriousConversions();
        });
    }

    private static void registerMysteriousConversions() {
        // Without JEI the conversion category has nothing to show, so no entry is added.
        if (!ModList.get().isLoaded("jei")) {
            return;
        }
        // Adds one entry to Create's mysterious item conversion list: the statue item as input,
        // the brass golem item as output.
        MysteriousItemConversionCategory.RECIPES.add(ConversionRecipe.create(
                new ItemStack(ModItems.BRASS_GOLEM_STATUE_ITEM.get()),
                new ItemStack(ModItems.BRASS_GOLEM_ITEM.get())
        ));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Constructor references act as factories, so the game builds each renderer with its own
        // context when it needs one.
        event.registerEntityRenderer(ModEntities.BRASS_GOLEM.get(), BrassGolemRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.ANDESITE_ALLOY_WHEEL_BLOCK_ENTITY.get(), AndesiteAlloyWheelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.GOLEM_WHEEL_BLOCK_ENTITY.get(), GolemWheelRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.BRASS_GOLEM_STATUE_BLOCK_ENTITY.get(), BrassGolemStatueRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Registers the supplier of the golem's mesh under LAYER_LOCATION, so the model parts can
        // be baked from that key later.
        event.registerLayerDefinition(BrassGolemModel.LAYER_LOCATION, BrassGolemModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Gives the andesite alloy wheel item a GeckoLib renderer built on its item model, so it
        // is drawn from the geo model instead of a standard item model.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public @NotNull GeoItemRenderer<AndesiteAlloyWheelBlockItem> getCustomRenderer() {
                return new GeoItemRenderer<>(new AndesiteAlloyWheelItemModel());
            }
        }, ModItems.ANDESITE_ALLOY_WHEEL_BLOCK_ITEM.get());

        // Same as above for the golem wheel item, using the model that holds the golem figure in
        // its rest pose.
        event.registerItem(new IClientItemExtensions() {
            @Override
            public @NotNull GeoItemRenderer<GolemWheelBlockItem> getCustomRenderer() {
                return new GeoItemRenderer<>(new GolemWheelItemModel());
            }
        }, ModItems.GOLEM_WHEEL_BLOCK_ITEM.get());
    }
}

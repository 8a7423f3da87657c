/*
 * Renders the brass golem as a mob with a 0.35 shadow radius and a model baked from
 * BrassGolemModel.LAYER_LOCATION. It adds BrassGolemHeldItemLayer so held items are drawn over the
 * body.
 */
package org.evberio.create_brass_golem.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.client.model.BrassGolemModel;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;

public class BrassGolemRenderer extends MobRenderer<BrassGolemEntity, BrassGolemModel<BrassGolemEntity>> {
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/entity/brass_golem.png");
    private static final ResourceLocation NETHERITE_PLATED_TEXTURE = ModResourceLocations.id("textures/entity/brass_golem_netherite_plated.png");

    public BrassGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new BrassGolemModel<>(context.bakeLayer(BrassGolemModel.LAYER_LOCATION)), 0.35F);
        addLayer(new BrassGolemHeldItemLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(BrassGolemEntity entity) {
        // The texture is chosen per entity on each call, so a golem switches to the
        // netherite-plated skin as soon as isNetheritePlated returns true.
        return entity.isNetheritePlated() ? NETHERITE_PLATED_TEXTURE : TEXTURE;
    }
}

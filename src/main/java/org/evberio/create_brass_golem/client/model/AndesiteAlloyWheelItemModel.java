/*
 * GeckoLib model for the andesite alloy wheel block item. It uses the same geometry, texture and
 * animation files as the placed block's model, and after each animation pass it resets the wheel
 * bone to zero rotation so the item shows a still wheel.
 */
package org.evberio.create_brass_golem.client.model;

import net.minecraft.resources.ResourceLocation;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.item.AndesiteAlloyWheelBlockItem;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class AndesiteAlloyWheelItemModel extends GeoModel<AndesiteAlloyWheelBlockItem> {
    /**
     * These paths match AndesiteAlloyWheelModel, so the item and the placed block share one mesh
     * and texture.
     */
    private static final ResourceLocation MODEL = ModResourceLocations.id("geo/andesite_alloy_wheel_block.geo.json");
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/block/andesite_alloy_wheel_block.png");
    private static final ResourceLocation ANIMATION = ModResourceLocations.id("animations/andesite_alloy_wheel_block.animation.json");

    @Override
    public void setCustomAnimations(AndesiteAlloyWheelBlockItem animatable, long instanceId, AnimationState<AndesiteAlloyWheelBlockItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        GeoBone wheel = getAnimationProcessor().getBone("wheel");
        // If the geometry has no bone named wheel, nothing is changed and the animation file's
        // pose stays.
        if (wheel == null) {
            return;
        }

        wheel.setRotX(0);
        wheel.setRotY(0);
        wheel.setRotZ(0);
    }

    @Override
    public ResourceLocation getModelResource(AndesiteAlloyWheelBlockItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AndesiteAlloyWheelBlockItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AndesiteAlloyWheelBlockItem animatable) {
        return ANIMATION;
    }
}

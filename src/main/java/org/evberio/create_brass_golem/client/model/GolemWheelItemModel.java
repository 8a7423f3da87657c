/*
 * GeckoLib model for the golem wheel block item. It shares its files with the placed block's
 * model, and after each animation pass it resets the wheel and each golem figure bone to zero
 * rotation and zero Y offset, so the item shows a fixed rest pose instead of the running figure.
 */
package org.evberio.create_brass_golem.client.model;

import net.minecraft.resources.ResourceLocation;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.item.GolemWheelBlockItem;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GolemWheelItemModel extends GeoModel<GolemWheelBlockItem> {
    private static final ResourceLocation MODEL = ModResourceLocations.id("geo/golem_wheel_block.geo.json");
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/block/golem_wheel.png");
    private static final ResourceLocation ANIMATION = ModResourceLocations.id("animations/golem_wheel_block.animation.json");

    @Override
    public void setCustomAnimations(GolemWheelBlockItem animatable, long instanceId, AnimationState<GolemWheelBlockItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // These are the bones that GolemWheelModel rotates or moves. A bone that model starts
        // driving needs a matching reset here, or the item will show the animation file's pose for
        // it.
        resetBone("wheel");
        resetBone("golem");
        resetBone("body");
        resetBone("leg_right");
        resetBone("leg_left");
        resetBone("arm_right");
        resetBone("arm_left");
        resetBone("neck");
    }

    /**
     * Bones missing from the geometry are skipped. Only the Y position is reset because that is
     * the only position the block model moves.
     */
    private void resetBone(String boneName) {
        GeoBone bone = getAnimationProcessor().getBone(boneName);
        if (bone == null) {
            return;
        }

        bone.setRotX(0);
        bone.setRotY(0);
        bone.setRotZ(0);
        bone.setPosY(0);
    }

    @Override
    public ResourceLocation getModelResource(GolemWheelBlockItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(GolemWheelBlockItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GolemWheelBlockItem animatable) {
        return ANIMATION;
    }
}

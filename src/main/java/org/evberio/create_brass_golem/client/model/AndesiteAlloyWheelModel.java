/*
 * GeckoLib model for the placed andesite alloy wheel. Each frame it replaces the wheel bone's
 * animated rotation with an X rotation computed from render time and the block entity's speed, and
 * reverses it for blocks on the Z axis.
 */
package org.evberio.create_brass_golem.client.model;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.block.AndesiteAlloyWheelBlock;
import org.evberio.create_brass_golem.block.entity.AndesiteAlloyWheelBlockEntity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class AndesiteAlloyWheelModel extends GeoModel<AndesiteAlloyWheelBlockEntity> {
    private static final ResourceLocation MODEL = ModResourceLocations.id("geo/andesite_alloy_wheel_block.geo.json");
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/block/andesite_alloy_wheel_block.png");
    private static final ResourceLocation ANIMATION = ModResourceLocations.id("animations/andesite_alloy_wheel_block.animation.json");

    @Override
    public void setCustomAnimations(AndesiteAlloyWheelBlockEntity entity, long instanceId, AnimationState<AndesiteAlloyWheelBlockEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);

        GeoBone wheel = getAnimationProcessor().getBone("wheel");
        // Render time needs a level, so with no level the bone keeps whatever pose the animation
        // file gave it.
        if (wheel == null || entity.getLevel() == null) {
            return;
        }

        // All three axes are cleared first so that only the X rotation below carries the spin.
        wheel.setRotX(0);
        wheel.setRotY(0);
        wheel.setRotZ(0);

        float renderTime = AnimationTickHolder.getRenderTime(entity.getLevel());
        // The angle in degrees is renderTime × speed × 0.3, wrapped by % 360 and then converted to
        // radians. For example, time 100 and speed 16 give 480, which wraps to 120 and becomes
        // about 2.094 rad. Java's % keeps the sign, so a negative speed gives a value between -360
        // and 0.
        float wheelAngle = (renderTime * entity.getSpeed() * 0.3f % 360) / 180.0f * (float) Math.PI;

        // For blocks on the Z axis the angle is negated, so the same speed turns the bone the
        // opposite way about its X axis.
        if (entity.getBlockState().getValue(AndesiteAlloyWheelBlock.AXIS) == Direction.Axis.Z) {
            wheelAngle = -wheelAngle;
        }

        wheel.setRotX(wheelAngle);
    }

    @Override
    public ResourceLocation getModelResource(AndesiteAlloyWheelBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AndesiteAlloyWheelBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AndesiteAlloyWheelBlockEntity animatable) {
        return ANIMATION;
    }
}

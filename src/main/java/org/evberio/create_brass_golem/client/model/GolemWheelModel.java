/*
 * GeckoLib model for the placed golem wheel. The wheel bone follows Create's kinetic rotation
 * angle for this block entity and its facing. The golem figure bones play a procedural run cycle
 * driven only by render time, so the figure runs even when the wheel's speed is zero. Both are set
 * after the base animation pass, overriding the animation file for those bones.
 */
package org.evberio.create_brass_golem.client.model;

import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.block.entity.GolemWheelBlockEntity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GolemWheelModel extends GeoModel<GolemWheelBlockEntity> {
    private static final ResourceLocation MODEL = ModResourceLocations.id("geo/golem_wheel_block.geo.json");
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/block/golem_wheel.png");
    private static final ResourceLocation ANIMATION = ModResourceLocations.id("animations/golem_wheel_block.animation.json");
    /**
     * The base phase completes one full 2π turn every 75 ticks, and the limbs cycle twice as fast.
     */
    private static final float GOLEM_RUN_CYCLE_TICKS = 75.0f;

    @Override
    public void setCustomAnimations(GolemWheelBlockEntity entity, long instanceId, AnimationState<GolemWheelBlockEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);

        if (entity.getLevel() == null) {
            return;
        }

        Direction facing = entity.getFacing();
        float renderTime = AnimationTickHolder.getRenderTime(entity.getLevel());
        // Create's helper returns the rendering angle, in radians, for a kinetic block entity at
        // this position on the facing's axis.
        float wheelAngle = KineticBlockEntityRenderer.getAngleForBe(entity, entity.getBlockPos(), facing.getAxis());

        // The angle is negated for south and east facings, so the spin direction is reversed for
        // those two orientations.
        if (facing == Direction.SOUTH || facing == Direction.EAST) {
            wheelAngle = -wheelAngle;
        }

        setRotation("wheel", wheelAngle, 0, 0);
        animateGolemRun(renderTime);
    }

    private void animateGolemRun(float renderTime) {
        // Phase is in radians, so renderTime 75 gives 2π. limbPhase doubles it, so the legs
        // complete one swing every 37.5 ticks.
        float phase = renderTime * (2.0f * (float) Math.PI / GOLEM_RUN_CYCLE_TICKS);
        float limbPhase = phase * 2.0f;
        // Legs swing ±1.25 rad and arms ±1.05 rad on the same cosine. The right leg moves with the
        // left arm and against the other pair, giving a counter-swinging gait.
        float legSwing = Mth.cos(limbPhase) * 1.25f;
        float armSwing = Mth.cos(limbPhase) * 1.05f;
        // The absolute value of the sine makes the body rise from 0 to 0.45 twice per limb cycle
        // instead of dipping below its rest height.
        float bodyBob = Math.abs(Mth.sin(limbPhase)) * 0.45f;
        float bodySway = Mth.sin(limbPhase) * 0.08f;

        // The body keeps a fixed 0.1 rad X tilt while swaying ±0.08 rad about Z.
        setRotation("body", 0.1f, 0, bodySway);
        setPositionY("body", bodyBob);

        setRotation("leg_right", legSwing, 0, 0);
        setRotation("leg_left", -legSwing, 0, 0);
        setRotation("arm_right", -armSwing, 0, 0);
        setRotation("arm_left", armSwing, 0, 0);
        // The neck holds -0.08 rad on X and turns ±0.04 rad on Y at the slower base phase, once
        // per 75 ticks.
        setRotation("neck", -0.08f, Mth.sin(phase) * 0.04f, 0);
    }

    /**
     * A missing bone is skipped, and all three axes are overwritten, so earlier rotations on that
     * bone do not carry over.
     */
    private void setRotation(String boneName, float xRot, float yRot, float zRot) {
        GeoBone bone = getAnimationProcessor().getBone(boneName);
        if (bone == null) {
            return;
        }

        bone.setRotX(xRot);
        bone.setRotY(yRot);
        bone.setRotZ(zRot);
    }

    /**
     * Only the Y offset is changed, leaving X and Z positions as the animation set them.
     */
    private void setPositionY(String boneName, float y) {
        GeoBone bone = getAnimationProcessor().getBone(boneName);
        if (bone != null) {
            bone.setPosY(y);
        }
    }

    @Override
    public ResourceLocation getModelResource(GolemWheelBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(GolemWheelBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GolemWheelBlockEntity animatable) {
        return ANIMATION;
    }
}

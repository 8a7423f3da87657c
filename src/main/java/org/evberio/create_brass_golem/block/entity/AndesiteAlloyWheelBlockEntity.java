/*
 * Block entity for the andesite alloy wheel: a plain kinetic component with a GeckoLib animation
 * cache and no controllers. On each speed change and on every tick, it checks the theoretical
 * speed. Once the magnitude of that speed exceeds MAX_SAFE_SPEED, it destroys its own block with
 * drops.
 */
package org.evberio.create_brass_golem.block.entity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.evberio.create_brass_golem.registry.ModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AndesiteAlloyWheelBlockEntity extends KineticBlockEntity implements GeoBlockEntity {
    /**
     * This value is compared with the absolute theoretical speed, so 64 in either direction is
     * still tolerated, while 65 or -65 breaks the wheel.
     */
    private static final float MAX_SAFE_SPEED = 64.0f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AndesiteAlloyWheelBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ANDESITE_ALLOY_WHEEL_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected AABB createRenderBoundingBox() {
        // Inflating by one block in every direction gives a 3 by 3 by 3 box, so a model reaching
        // past its own block is still rendered.
        return new AABB(worldPosition).inflate(1.0D);
    }

    @Override
    public void onSpeedChanged(float previousSpeed) {
        super.onSpeedChanged(previousSpeed);
        breakIfOverMaxSpeed();
    }

    @Override
    public void tick() {
        super.tick();
        breakIfOverMaxSpeed();
    }

    // Server side only: the wheel breaks (with drops) when driven faster than it can handle.
    private void breakIfOverMaxSpeed() {
        // The isRemoved check stops a second destroyBlock call once the block is already gone,
        // because both tick and onSpeedChanged run this check.
        if (level != null && !level.isClientSide && !isRemoved() && Math.abs(getTheoreticalSpeed()) > MAX_SAFE_SPEED) {
            overStressed = true;
            level.destroyBlock(worldPosition, true);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}

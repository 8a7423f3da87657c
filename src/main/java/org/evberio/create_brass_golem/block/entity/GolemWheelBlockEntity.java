/*
 * Rotation source for the golem wheel. It generates a fixed speed of 8, whose sign follows the
 * block's FACING, and adds a flat stress capacity of 32. The server recomputes the generated
 * rotation when the entity loads, and the block triggers the same update on placement. Animation
 * uses a GeckoLib cache with no controllers.
 */
package org.evberio.create_brass_golem.block.entity;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.evberio.create_brass_golem.block.GolemWheelBlock;
import org.evberio.create_brass_golem.registry.ModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GolemWheelBlockEntity extends GeneratingKineticBlockEntity implements GeoBlockEntity {
    public static final float GENERATED_SPEED = 8.0f;
    public static final float STRESS_CAPACITY_AT_GENERATED_SPEED = 256.0f;

    /**
     * Create treats capacity as per unit of speed, so at the generated speed of 8 this supplies 8
     * times 32, which is 256.
     */
    private static final float BASE_STRESS_CAPACITY = 32.0f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GolemWheelBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.GOLEM_WHEEL_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // A block loaded from a save never goes through onPlace, so the generated rotation is
        // refreshed here, on the server only.
        if (level != null && !level.isClientSide) {
            updateGeneratedRotation();
        }
    }

    @Override
    protected AABB createRenderBoundingBox() {
        return new AABB(worldPosition).inflate(1.0D);
    }

    @Override
    public float getGeneratedSpeed() {
        // convertToDirection flips the sign by the facing's axis direction, so NORTH and SOUTH
        // produce speeds of opposite sign.
        return convertToDirection(GENERATED_SPEED, getFacing());
    }

    // Prefers the live block state from the level when it is still this block.
    public Direction getFacing() {
        BlockState state = getBlockState();
        // The level's state is used only while it is still this block, so a state belonging to a
        // different block never supplies FACING.
        if (level != null) {
            BlockState levelState = level.getBlockState(worldPosition);
            if (levelState.getBlock() == state.getBlock()) {
                state = levelState;
            }
        }
        return state.getValue(GolemWheelBlock.FACING);
    }

    @Override
    public float calculateAddedStressCapacity() {
        // lastCapacityProvided is kept equal to the returned value.
        lastCapacityProvided = BASE_STRESS_CAPACITY;
        return BASE_STRESS_CAPACITY;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}

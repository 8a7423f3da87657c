// Stand-in for Create's kinetic block entity.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
    protected float speed;
    protected boolean overStressed;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getSpeed() {
        return overStressed ? 0 : speed;
    }

    public float getTheoreticalSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        float previous = this.speed;
        this.speed = speed;
        onSpeedChanged(previous);
    }

    /**
     * Does nothing here; Create's method counts speed changes to or from zero and reversals, and
     * marks the block entity changed.
     */
    public void onSpeedChanged(float previousSpeed) {
    }

    public static float convertToDirection(float axisSpeed, Direction direction) {
        return direction.getAxisDirection().getStep() * axisSpeed;
    }
}

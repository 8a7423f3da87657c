// Stand-in for Create's generating kinetic block entity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GeneratingKineticBlockEntity extends KineticBlockEntity {
    protected float lastCapacityProvided;

    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getGeneratedSpeed() {
        return 0;
    }

    public float calculateAddedStressCapacity() {
        return 0;
    }

    public void updateGeneratedRotation() {
        // Only sets capacity and speed here; Create also reattaches the network.
        lastCapacityProvided = calculateAddedStressCapacity();
        setSpeed(getGeneratedSpeed());
    }
}

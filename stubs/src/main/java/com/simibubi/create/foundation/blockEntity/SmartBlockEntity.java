// Stand-in for Create's block entity with behaviours.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends CachedRenderBBBlockEntity {
    protected final Map<Object, BlockEntityBehaviour> behaviours = new HashMap<>();

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Does nothing here; in Create, tick also ticks each behaviour.
     */
    public void tick() {
    }

    public <T extends BlockEntityBehaviour> T getBehaviour(BlockEntityBehaviour.BehaviourType<T> type) {
        return (T) behaviours.get(type);
    }
}

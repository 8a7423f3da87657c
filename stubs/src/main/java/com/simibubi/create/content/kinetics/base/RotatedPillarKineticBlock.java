// Stand-in for Create's axis-aligned kinetic block.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.Direction.Axis;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class RotatedPillarKineticBlock extends KineticBlock {
    public static final EnumProperty<Axis> AXIS = BlockStateProperties.AXIS;

    public RotatedPillarKineticBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AXIS, Axis.Y));
    }

    /**
     * Create's block also sets AXIS on placement and rotation.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }
}

/*
 * Directional kinetic block that acts as a rotation source through its GolemWheelBlockEntity.
 * FACING decides the rotation axis and the shaft faces, and in the entity it also sets the spin
 * direction. A wrench turns FACING clockwise about Y, and server-side placement asks the entity to
 * recompute its generated rotation.
 */
package org.evberio.create_brass_golem.block;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.evberio.create_brass_golem.block.entity.GolemWheelBlockEntity;
import org.evberio.create_brass_golem.registry.ModBlockEntities;

public class GolemWheelBlock extends DirectionalKineticBlock implements IBE<GolemWheelBlockEntity>, IWrenchable {
    public GolemWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaulting to NORTH gives a horizontal axis, so shafts can connect.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // When no player is present, the context's horizontal direction is used, so FACING is
        // horizontal in both cases.
        Direction facing = context.getPlayer() == null ? context.getHorizontalDirection() : context.getPlayer().getDirection();
        return defaultBlockState().setValue(FACING, facing);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.onPlace(state, level, pos, oldState, isMoving);
        // Only a real block change triggers the update here, so a state change within the same
        // block, such as a new FACING, does not rerun it. The client skips it.
        if (!level.isClientSide && state.getBlock() != oldState.getBlock()) {
            withBlockEntityDo(level, pos, GeneratingKineticBlockEntity::updateGeneratedRotation);
        }
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        Direction.Axis axis = state.getValue(FACING).getAxis();
        // Shafts connect on the two faces along FACING's axis; for example, FACING EAST accepts
        // shafts on the east and west faces. An up or down facing connects on no face.
        return axis != Direction.Axis.Y && face.getAxis() == axis;
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return state.getValue(FACING).getAxis();
    }

    @Override
    public BlockState getRotatedBlockState(BlockState originalState, Direction targetedFace) {
        // Each wrench use turns FACING a quarter turn clockwise about Y, whatever face was hit, so
        // NORTH becomes EAST and EAST becomes SOUTH.
        return originalState.setValue(FACING, originalState.getValue(FACING).getClockWise(Direction.Axis.Y));
    }

    @Override
    public Class<GolemWheelBlockEntity> getBlockEntityClass() {
        return GolemWheelBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends GolemWheelBlockEntity> getBlockEntityType() {
        return ModBlockEntities.GOLEM_WHEEL_BLOCK_ENTITY.get();
    }
}

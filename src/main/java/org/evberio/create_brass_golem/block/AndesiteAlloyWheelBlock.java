/*
 * Kinetic pillar block that carries rotation along one horizontal axis and serves as the base for
 * a golem wheel. Using the brass golem item on it swaps the block for a GolemWheelBlock facing the
 * player, plays a sound and consumes one item unless the player is in creative mode. An animated
 * block entity, whose type comes from ModBlockEntities, does the rendering.
 */
package org.evberio.create_brass_golem.block;

import com.simibubi.create.content.kinetics.base.RotatedPillarKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.evberio.create_brass_golem.block.entity.AndesiteAlloyWheelBlockEntity;
import org.evberio.create_brass_golem.registry.ModBlockEntities;
import org.evberio.create_brass_golem.registry.ModBlocks;
import org.evberio.create_brass_golem.registry.ModItems;

public class AndesiteAlloyWheelBlock extends RotatedPillarKineticBlock implements IBE<AndesiteAlloyWheelBlockEntity> {
    public AndesiteAlloyWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The axis comes from the horizontal direction the placer faces, so placement never yields
        // a Y axis; for example, facing east gives AXIS X.
        return defaultBlockState().setValue(AXIS, context.getHorizontalDirection().getAxis());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // ENTITYBLOCK_ANIMATED skips the static block model, so the block entity renderer draws
        // the wheel.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!stack.is(ModItems.BRASS_GOLEM_ITEM.get())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // The client only reports success; the block swap and the item use happen on the server.
        if (level.isClientSide) {
            return ItemInteractionResult.SUCCESS;
        }

        Direction playerFacing = player.getDirection();
        BlockState golemWheel = ModBlocks.GOLEM_WHEEL_BLOCK.get().defaultBlockState()
                .setValue(GolemWheelBlock.FACING, playerFacing);
        // Flag 3 notifies neighbours and sends the change to clients, and the wheel is replaced in
        // place without drops.
        level.setBlock(pos, golemWheel, 3);
        level.playSound(null, pos, SoundEvents.COPPER_BULB_STEP, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Creative players keep the item.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return ItemInteractionResult.CONSUME;
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        Direction.Axis axis = state.getValue(AXIS);
        // Shafts connect only on the two faces along the horizontal axis; a Y-axis state, which
        // the inherited AXIS property allows, connects on no face.
        return axis != Direction.Axis.Y && face.getAxis() == axis;
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return state.getValue(AXIS);
    }

    @Override
    public Class<AndesiteAlloyWheelBlockEntity> getBlockEntityClass() {
        return AndesiteAlloyWheelBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends AndesiteAlloyWheelBlockEntity> getBlockEntityType() {
        return ModBlockEntities.ANDESITE_ALLOY_WHEEL_BLOCK_ENTITY.get();
    }
}

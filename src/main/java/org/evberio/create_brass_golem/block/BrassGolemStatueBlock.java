/*
 * Keeps a horizontally facing statue whose block entity holds one displayed stack. Using any
 * non-empty stack puts a copy into the block entity and leaves the player the remainder, an empty
 * hand takes the whole display back into the main hand, and a Totem of Undying swaps the block for
 * a living golem. Both the awakening and breaking the block go through onRemove, which pops the
 * displayed stack as an item before the base removal runs. The block draws no model of its own and
 * leaves rendering to a block entity renderer.
 */
package org.evberio.create_brass_golem.block;

import com.simibubi.create.content.equipment.wrench.IWrenchable;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.evberio.create_brass_golem.block.entity.BrassGolemStatueBlockEntity;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModBlockEntities;
import org.evberio.create_brass_golem.registry.ModEntities;

public class BrassGolemStatueBlock extends Block implements IBE<BrassGolemStatueBlockEntity>, IWrenchable {
    /**
     * Only the four horizontal directions are possible; the value decides both how the statue is
     * drawn and the yaw of the golem it turns into.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BrassGolemStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The statue turns to face the player who places it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The statue renderer draws the golem model, so no block model is baked.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand falls through to useWithoutItem, which takes the displayed item back.
        if (stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // On the client the call answers SUCCESS without touching anything; the totem, the insert
        // and the hand swap happen only on the server side.
        if (!(level instanceof ServerLevel serverLevel)) {
            return ItemInteractionResult.SUCCESS;
        }
        // The totem check comes before the block entity lookup, so a totem is never inserted as a
        // displayed item.
        if (stack.is(Items.TOTEM_OF_UNDYING)) {
            awaken(state, serverLevel, pos, player, stack);
            return ItemInteractionResult.CONSUME;
        }

        BrassGolemStatueBlockEntity statue = getBlockEntity(level, pos);
        if (statue == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // A copy goes in, so a creative player keeps the whole stack; everyone else keeps only
        // what did not fit.
        ItemStack remainder = statue.insertDisplayedStack(stack.copy());
        if (!player.getAbilities().instabuild) {
            // The held stack is replaced by whatever insertDisplayedStack returned, not shrunk in
            // place.
            player.setItemInHand(hand, remainder);
        }
        return ItemInteractionResult.CONSUME;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        BrassGolemStatueBlockEntity statue = getBlockEntity(level, pos);
        // PASS with nothing displayed leaves the click to normal block handling.
        if (statue == null || !statue.isDisplayingItem()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            // Passing the full displayed count empties the statue in one click; the removed stack
            // is set into the main hand.
            player.setItemInHand(InteractionHand.MAIN_HAND, statue.removeDisplayedStack(statue.getDisplayedStack().getCount()));
        }
        // sidedSuccess gives SUCCESS on the client so the arm swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * The totem brings the statue to life: the block goes (dropping its displayed item) and a golem
     * stands at its centre, facing the way the statue faced.
     */
    private void awaken(BlockState state, ServerLevel level, BlockPos pos, Player player, ItemStack totem) {
        BrassGolemEntity golem = ModEntities.BRASS_GOLEM.get().create(level);
        // Returning before removeBlock means a failed entity creation leaves both the statue and
        // the totem as they were.
        if (golem == null) {
            return;
        }
        // toYRot maps SOUTH to 0, WEST to 90, NORTH to 180 and EAST to 270 degrees, so a statue
        // facing north gives a golem with yaw 180.
        float yaw = state.getValue(FACING).toYRot();
        // Removing the block first calls onRemove, which drops the displayed stack before the
        // golem appears; the golem stands on the block's floor at its X and Z centre, so pos (3,
        // 64, -2) gives (3.5, 64, -1.5).
        level.removeBlock(pos, false);
        golem.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yaw, 0.0F);
        // moveTo sets only the entity's yaw; head and body yaw are separate fields and would
        // otherwise start turned away from it.
        golem.setYHeadRot(yaw);
        golem.setYBodyRot(yaw);
        level.addFreshEntity(golem);

        if (!player.getAbilities().instabuild) {
            totem.shrink(1);
        }
        level.playSound(null, pos, SoundEvents.TOTEM_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
        // The server sends 30 totem particles to clients, spread 0.3 by 0.5 by 0.3 around the
        // block centre.
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, 30, 0.3D, 0.5D, 0.3D, 0.2D);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a real removal drops the displayed item, not a change of facing.
        if (!state.is(newState.getBlock())) {
            // withBlockEntityDo only acts if a statue block entity is still present; a copy of the
            // stack is what gets popped as an item.
            withBlockEntityDo(level, pos, statue -> Block.popResource(level, pos, statue.getDisplayedStack().copy()));
        }
        // The base removal comes after the drop because it removes the block entity the drop reads
        // from.
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public Class<BrassGolemStatueBlockEntity> getBlockEntityClass() {
        return BrassGolemStatueBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends BrassGolemStatueBlockEntity> getBlockEntityType() {
        // getBlockEntity in the use methods resolves the statue through this type and the class
        // above.
        return ModBlockEntities.BRASS_GOLEM_STATUE_BLOCK_ENTITY.get();
    }
}

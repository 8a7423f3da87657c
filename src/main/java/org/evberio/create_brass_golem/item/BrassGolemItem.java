/*
 * Makes the golem item both a configuration tool and the thing that places the golem. A plain
 * right-click on blocks records a pickup area one corner at a time in the stack's custom data. A
 * sneaking right-click on a block spawns a golem that copies that data, then uses up one item. A
 * sneaking right-click in the air clears the selections. Every write happens on the server through
 * CustomData.update, while getConfiguration hands out a copy for read-only checks.
 */
package org.evberio.create_brass_golem.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.evberio.create_brass_golem.BrassGolemLogistics;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModEntities;

public class BrassGolemItem extends Item {
	public BrassGolemItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);

		// Without sneaking the use passes, so only a sneaking click in the air clears the
		// selections.
		if (!player.isShiftKeyDown())
			return InteractionResultHolder.pass(stack);

		// Only the server edits the stack and sends the action-bar message. The client still
		// reports success through sidedSuccess so the hand swings.
		if (!level.isClientSide) {
			CustomData.update(DataComponents.CUSTOM_DATA, stack, BrassGolemLogistics::clearSelections);
			player.displayClientMessage(Component.translatable("message.create_brass_golem.selections_cleared"), true);
		}

		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Player player = context.getPlayer();
		if (player == null)
			return InteractionResult.PASS;

		if (!player.isShiftKeyDown())
			return configurePickupArea(context);

		Level level = context.getLevel();
		// The client only reports success here; the spawn itself happens in the server's call.
		if (!(level instanceof ServerLevel serverLevel))
			return InteractionResult.SUCCESS;

		ItemStack stack = context.getItemInHand();
		BlockPos clickedPos = context.getClickedPos();
		Direction clickedFace = context.getClickedFace();
		BlockState clickedState = level.getBlockState(clickedPos);
		// A clicked block with no collision shape, such as tall grass, becomes the spawn spot. A
		// solid block sends the golem to the neighbouring position on the clicked face: clicking
		// the top of stone at (0,64,0) spawns at (0,65,0).
		BlockPos spawnPos = clickedState.getCollisionShape(level, clickedPos).isEmpty()
				? clickedPos
				: clickedPos.relative(clickedFace);
		// The two flags follow the vanilla spawn egg. The position is always offset upward, and it
		// is raised further only when the top face was clicked and the spawn moved off the clicked
		// block.
		Entity entity = ModEntities.BRASS_GOLEM.get().spawn(serverLevel, stack, player, spawnPos,
				MobSpawnType.SPAWN_EGG, true, clickedFace == Direction.UP && !clickedPos.equals(spawnPos));

		// A failed spawn returns before shrink, so no item is used up.
		if (entity == null)
			return InteractionResult.PASS;

		// The settings are read while the stack still holds them, before shrink can leave a
		// single-item stack empty.
		if (entity instanceof BrassGolemEntity brassGolem)
			brassGolem.loadLogisticsFrom(stack);

		stack.shrink(1);
		return InteractionResult.CONSUME;
	}

	/**
	 * Runs a two-click area selection. The first click stores PickupCorner and drops any finished
	 * area. The second click must share the corner's Y, pass the size check and, if a deposit is
	 * set, keep it in range. Then PickupMin and PickupMax are stored and the corner is removed.
	 * Every rejection returns before the corner is removed, so the player can simply click another
	 * block. For example, a corner at y 64 and a second click at y 65 gets the one-Y-level
	 * message, and the corner stays.
	 */
	private InteractionResult configurePickupArea(UseOnContext context) {
		Level level = context.getLevel();
		ItemStack stack = context.getItemInHand();
		BlockPos clickedPos = context.getClickedPos();

		if (level.isClientSide)
			return InteractionResult.SUCCESS;

		// context.getPlayer() is non-null inside this lambda because useOn returns early for a
		// null player before calling here.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			if (!BrassGolemLogistics.hasPos(tag, "PickupCorner")) {
				BrassGolemLogistics.putPos(tag, "PickupCorner", clickedPos);
				tag.remove("PickupMin");
				tag.remove("PickupMax");
				context.getPlayer().displayClientMessage(
						Component.translatable("message.create_brass_golem.pickup_corner_set"), true);
				return;
			}

			BlockPos first = BrassGolemLogistics.getPos(tag, "PickupCorner");
			if (first.getY() != clickedPos.getY()) {
				context.getPlayer().displayClientMessage(
						Component.translatable("message.create_brass_golem.pickup_area_one_y_level"), true);
				return;
			}

			if (!BrassGolemLogistics.isAreaSizeValid(first, clickedPos)) {
				context.getPlayer().displayClientMessage(
						Component.translatable("message.create_brass_golem.pickup_area_too_large"), true);
				return;
			}

			BlockPos min = BrassGolemLogistics.areaMin(first, clickedPos);
			BlockPos max = BrassGolemLogistics.areaMax(first, clickedPos);
			if (BrassGolemLogistics.hasPos(tag, "Deposit")
					&& !BrassGolemLogistics.isDepositInRange(BrassGolemLogistics.getPos(tag, "Deposit"), min, max)) {
				context.getPlayer().displayClientMessage(
						Component.translatable("message.create_brass_golem.pickup_area_too_far_from_deposit"), true);
				return;
			}

			BrassGolemLogistics.putPos(tag, "PickupMin", min);
			BrassGolemLogistics.putPos(tag, "PickupMax", max);
			tag.remove("PickupCorner");
			context.getPlayer().displayClientMessage(
					Component.translatable("message.create_brass_golem.pickup_area_set"), true);
		});

		return InteractionResult.CONSUME;
	}

	/**
	 * Returns a copy, so edits to it never reach the stack. A stack without custom data yields an
	 * empty tag.
	 */
	public static CompoundTag getConfiguration(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}
}

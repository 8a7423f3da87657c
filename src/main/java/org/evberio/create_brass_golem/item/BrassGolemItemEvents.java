/*
 * Handles the golem item outside its own use methods. A left click on a block with the item in the
 * main hand sets the Deposit position. It is refused when a finished pickup area exists and the
 * block is out of range of it. On each server tick the player's selected hotbar slot is remembered
 * in a shared map. When that slot changes, a golem item left in the old slot has its selections
 * cleared. Logging out drops the player's entry.
 */
package org.evberio.create_brass_golem.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.evberio.create_brass_golem.BrassGolemLogistics;
import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.registry.ModItems;

@EventBusSubscriber(modid = CreateBrassGolem.MODID)
public class BrassGolemItemEvents {
	private static final Map<UUID, Integer> LAST_SELECTED_SLOTS = new HashMap<>();

	@SubscribeEvent
	public static void setDepositTarget(PlayerInteractEvent.LeftClickBlock event) {
		ItemStack stack = event.getEntity().getMainHandItem();
		if (!stack.is(ModItems.BRASS_GOLEM_ITEM.get()))
			return;

		// The event is cancelled on both sides, so the click never starts breaking the block, even
		// when the deposit is then refused.
		event.setCanceled(true);
		if (event.getLevel().isClientSide)
			return;

		CompoundTag config = BrassGolemItem.getConfiguration(stack);
		BlockPos deposit = event.getPos();
		// Range is checked only when both area corners are stored; with just PickupCorner or
		// nothing set, any block is accepted.
		if (BrassGolemLogistics.hasPos(config, "PickupMin") && BrassGolemLogistics.hasPos(config, "PickupMax")
				&& !BrassGolemLogistics.isDepositInRange(deposit,
						BrassGolemLogistics.getPos(config, "PickupMin"),
						BrassGolemLogistics.getPos(config, "PickupMax"))) {
			event.getEntity().displayClientMessage(
					Component.translatable("message.create_brass_golem.deposit_out_of_range"), true);
			return;
		}

		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
			BrassGolemLogistics.putPos(tag, "Deposit", deposit);
			event.getEntity().displayClientMessage(
					Component.translatable("message.create_brass_golem.deposit_target_set"), true);
		});
	}

	@SubscribeEvent
	public static void clearSelectionsWhenDeselected(PlayerTickEvent.Post event) {
		if (event.getEntity().level().isClientSide)
			return;

		UUID playerId = event.getEntity().getUUID();
		int selectedSlot = event.getEntity().getInventory().selected;
		// put returns the previous slot. That is null on the first tick after login and equal when
		// the slot is unchanged. Example: switching from slot 2 to 5 stores 5 and examines slot 2.
		Integer lastSelectedSlot = LAST_SELECTED_SLOTS.put(playerId, selectedSlot);
		if (lastSelectedSlot == null || lastSelectedSlot == selectedSlot)
			return;

		if (lastSelectedSlot < 0 || lastSelectedSlot >= event.getEntity().getInventory().items.size())
			return;

		// This checks whatever now sits in the old slot, so a golem item moved elsewhere in the
		// same tick keeps its selections.
		ItemStack deselectedStack = event.getEntity().getInventory().items.get(lastSelectedSlot);
		if (!deselectedStack.is(ModItems.BRASS_GOLEM_ITEM.get()))
			return;

		CompoundTag config = BrassGolemItem.getConfiguration(deselectedStack);
		if (!BrassGolemLogistics.hasSelections(config))
			return;

		CustomData.update(DataComponents.CUSTOM_DATA, deselectedStack, BrassGolemLogistics::clearSelections);
	}

	@SubscribeEvent
	public static void clearTrackedSlotOnLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Keeps the map from holding departed players, and makes a rejoin start with a null
		// previous slot.
		LAST_SELECTED_SLOTS.remove(event.getEntity().getUUID());
	}
}

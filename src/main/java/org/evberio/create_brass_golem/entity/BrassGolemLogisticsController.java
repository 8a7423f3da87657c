/*
 * Runs a golem's item-hauling loop, stepping once on every tenth call of tick(). With empty hands
 * it picks up from a stored pickup area: first the nearest dropped item it can take, otherwise the
 * first block in the area whose item handler can give items from above. With a held stack it walks
 * to the stored deposit position and tries an item hatch, then a funnel, then any side's item
 * handler. The deposit, pickup minimum and pickup maximum positions are read by key from a tag
 * filled through loadFrom. A chest fed this way gets a lid animation, which tick() closes twenty
 * calls later.
 */
package org.evberio.create_brass_golem.entity;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.funnel.AbstractFunnelBlock;
import com.simibubi.create.content.logistics.funnel.BeltFunnelBlock;
import com.simibubi.create.content.logistics.funnel.FunnelBlock;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlock;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.evberio.create_brass_golem.BrassGolemLogistics;

final class BrassGolemLogisticsController {
    private static final int LOGISTICS_TICK_INTERVAL = 10;
    private static final int CHEST_OPEN_TICKS = 20;
    private static final int ITEM_HATCH_OPEN_TICKS = 10;
    private static final double PICKUP_REACH_DISTANCE_SQR = 2.25D;
    private static final double DEPOSIT_REACH_DISTANCE_SQR = 2.25D;
    private static final double PICKUP_AREA_PADDING = 1.0D;
    private static final double PICKUP_TARGET_SEARCH_PADDING = 0.75D;
    private static final double PICKUP_TARGET_SPEED = 0.8D;
    private static final double PICKUP_CENTER_SPEED = 0.8D;
    private static final double DEPOSIT_SPEED = 0.9D;

    private final BrassGolemEntity entity;
    /**
     * Holds the "Deposit", "PickupMin" and "PickupMax" positions, which are read and tested
     * through BrassGolemLogistics by these keys.
     */
    private final CompoundTag logistics = new CompoundTag();
    /**
     * Starts at zero, so the first tick() call already runs a logistics step.
     */
    private int logisticsCooldown;
    private BlockPos openChestPos;
    private int openChestTicks;
    /**
     * Block the golem is currently walking to for a pickup; every pickup attempt at it clears it,
     * so the next step picks a fresh target.
     */
    private BlockPos pickupTarget;

    BrassGolemLogisticsController(BrassGolemEntity entity) {
        this.entity = entity;
    }

    void tick() {
        // Example: after a step the cooldown is 10; nine later calls bring it to 1, and the tenth
        // call drops it to 0 and runs the next step.
        if (--logisticsCooldown <= 0) {
            logisticsCooldown = LOGISTICS_TICK_INTERVAL;
            tickLogistics();
        }

        // Counts down the chest lid animation independently of the logistics interval, so the lid
        // closes exactly CHEST_OPEN_TICKS calls after opening.
        if (openChestTicks > 0) {
            openChestTicks--;
            if (openChestTicks == 0) {
                closeAnimatedChest();
            }
        }
    }

    void loadFrom(CompoundTag tag) {
        // Merging keeps any stored keys that the incoming tag lacks and overwrites those it has.
        logistics.merge(tag);
    }

    CompoundTag copyLogistics() {
        // Returns a copy so callers cannot change the controller's positions in place.
        return logistics.copy();
    }

    private void tickLogistics() {
        // A golem that is holding anything never picks up; without a deposit it just keeps the
        // stack and waits.
        if (!heldStack().isEmpty()) {
            if (BrassGolemLogistics.hasPos(logistics, "Deposit")) {
                moveToDeposit();
                if (isCloseTo(BrassGolemLogistics.getPos(logistics, "Deposit"), DEPOSIT_REACH_DISTANCE_SQR)) {
                    tryDeposit();
                }
            }
            return;
        }

        if (!hasPickupArea()) {
            return;
        }

        // Outside the padded area and with no target, the golem first walks to the area's centre;
        // a set target may lie anywhere and is still pursued.
        if (!isInsidePickupArea(PICKUP_AREA_PADDING) && pickupTarget == null) {
            moveToPickupCenter();
            return;
        }

        // After a successful pickup it heads straight for the deposit in the same step; with no
        // deposit set it falls through and looks for another target.
        if (tryPickupNearTarget() && BrassGolemLogistics.hasPos(logistics, "Deposit")) {
            moveToDeposit();
            return;
        }

        if (pickupTarget == null || !hasPickupCandidateAt(pickupTarget)) {
            pickupTarget = findPickupTarget();
        }

        if (pickupTarget != null) {
            moveToBlock(pickupTarget, PICKUP_TARGET_SPEED);
        }
    }

    private boolean hasPickupArea() {
        return BrassGolemLogistics.hasPos(logistics, "PickupMin")
                && BrassGolemLogistics.hasPos(logistics, "PickupMax");
    }

    private BlockPos findPickupTarget() {
        BlockPos min = BrassGolemLogistics.getPos(logistics, "PickupMin");
        BlockPos max = BrassGolemLogistics.getPos(logistics, "PickupMax");
        // The box covers whole blocks in x and z, and vertically reaches 1.5 above the maximum
        // block's y so items resting on top of that layer are found.
        AABB area = new AABB(min.getX(), min.getY(), min.getZ(), max.getX() + 1, max.getY() + 1.5D, max.getZ() + 1);

        ItemEntity nearestItem = null;
        double nearestDistance = Double.MAX_VALUE;
        for (ItemEntity itemEntity : entity.level().getEntitiesOfClass(ItemEntity.class, area)) {
            // Skips items the golem cannot take at all, such as a different item while holding
            // something, or any item once the held stack is at its limit.
            if (itemEntity.getItem().isEmpty() || remainingCapacityFor(itemEntity.getItem()) <= 0) {
                continue;
            }
            double distance = entity.distanceToSqr(itemEntity);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestItem = itemEntity;
            }
        }

        if (nearestItem != null) {
            return nearestItem.blockPosition();
        }

        // The block fallback returns the first match in iteration order, not the nearest;
        // immutable() is needed because betweenClosed reuses one mutable position.
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            if (hasExtractableHandlerItem(pos)) {
                return pos.immutable();
            }
        }

        return null;
    }

    private boolean tryPickupNearTarget() {
        if (pickupTarget == null) {
            return false;
        }

        // Reach of 2.25 squared means within 1.5 blocks of the target block's centre.
        if (!isCloseTo(pickupTarget, PICKUP_REACH_DISTANCE_SQR)) {
            return false;
        }

        AABB closeArea = new AABB(pickupTarget).inflate(PICKUP_TARGET_SEARCH_PADDING, PICKUP_TARGET_SEARCH_PADDING, PICKUP_TARGET_SEARCH_PADDING);
        for (ItemEntity itemEntity : entity.level().getEntitiesOfClass(ItemEntity.class, closeArea)) {
            // acceptIntoHeld shrinks the ground stack in place; the entity is discarded only when
            // nothing is left, otherwise the remainder stays on the ground.
            if (acceptIntoHeld(itemEntity.getItem())) {
                if (itemEntity.getItem().isEmpty()) {
                    itemEntity.discard();
                }
                pickupTarget = null;
                return true;
            }
        }

        if (extractFromHandler(pickupTarget)) {
            pickupTarget = null;
            return true;
        }

        // The target is cleared even on failure, so a target that held nothing takeable is not
        // retried blindly.
        pickupTarget = null;
        return false;
    }

    private boolean hasPickupCandidateAt(BlockPos pos) {
        BlockPos min = BrassGolemLogistics.getPos(logistics, "PickupMin");
        BlockPos max = BrassGolemLogistics.getPos(logistics, "PickupMax");
        // A valid target must lie inside the x and z bounds and exactly on the minimum corner's y
        // layer; a target at any other height fails and gets replaced.
        if (pos.getX() < min.getX() || pos.getX() > max.getX()
                || pos.getY() != min.getY()
                || pos.getZ() < min.getZ() || pos.getZ() > max.getZ()) {
            return false;
        }

        AABB targetArea = new AABB(pos).inflate(PICKUP_TARGET_SEARCH_PADDING, PICKUP_TARGET_SEARCH_PADDING, PICKUP_TARGET_SEARCH_PADDING);
        for (ItemEntity itemEntity : entity.level().getEntitiesOfClass(ItemEntity.class, targetArea)) {
            if (!itemEntity.getItem().isEmpty() && remainingCapacityFor(itemEntity.getItem()) > 0) {
                return true;
            }
        }

        // With no takeable dropped item near the position, the block's own inventory can still
        // make it a candidate.
        return hasExtractableHandlerItem(pos);
    }

    private boolean hasExtractableHandlerItem(BlockPos pos) {
        IItemHandler handler = getPickupHandler(pos);
        return handler != null && findExtractableStack(handler) != null;
    }

    private boolean extractFromHandler(BlockPos pos) {
        IItemHandler handler = getPickupHandler(pos);
        ExtractableStack extractable = handler == null ? null : findExtractableStack(handler);
        if (extractable == null) {
            return false;
        }

        // Performs the real extraction with the slot and count found by the simulation, then moves
        // the result into the golem's hands.
        ItemStack extracted = handler.extractItem(extractable.slot(), extractable.count(), false);
        return acceptIntoHeld(extracted);
    }

    private IItemHandler getPickupHandler(BlockPos pos) {
        // Belts are never used as pickup inventories.
        if (entity.level().getBlockState(pos).getBlock() instanceof BeltBlock) {
            return null;
        }
        // Inventories are accessed from their top face.
        return entity.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
    }

    private ExtractableStack findExtractableStack(IItemHandler handler) {
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            // Simulates taking as many items from this slot as the golem could hold; an empty slot
            // asks for zero and yields nothing. Example: 64 cobblestone with empty hands asks for
            // min(64, 16) = 16.
            ItemStack simulated = handler.extractItem(slot, remainingCapacityFor(handler.getStackInSlot(slot)), true);
            // The simulated result is rechecked because the handler may hand back a different
            // count than requested.
            if (!simulated.isEmpty() && canAccept(simulated, simulated.getCount())) {
                return new ExtractableStack(slot, simulated.getCount());
            }
        }

        return null;
    }

    private void tryDeposit() {
        BlockPos deposit = BrassGolemLogistics.getPos(logistics, "Deposit");
        // Order matters: a hatch or funnel at the deposit is fed through its own logic before
        // plain inventory access is tried.
        if (tryDepositIntoItemHatch(deposit)) {
            return;
        }
        if (tryDepositIntoFunnel(deposit)) {
            return;
        }

        ItemStack before = heldStack().copy();
        // Tries all six faces in Direction order and stops at the first face whose handler took at
        // least one item.
        for (Direction direction : Direction.values()) {
            IItemHandler handler = entity.level().getCapability(Capabilities.ItemHandler.BLOCK, deposit, direction);
            if (handler == null) {
                continue;
            }

            entity.setHeldStack(ItemHandlerHelper.insertItemStacked(handler, heldStack(), false));
            if (heldStack().isEmpty() || heldStack().getCount() != before.getCount()) {
                animateDepositTarget(deposit);
                return;
            }
        }
    }

    private boolean acceptIntoHeld(ItemStack stack) {
        // Example: empty hands and a ground stack of 40 iron give move = 16, leaving 16 held and
        // 24 on the ground.
        int move = remainingCapacityFor(stack);
        if (move <= 0) {
            return false;
        }

        if (heldStack().isEmpty()) {
            // A fresh stack is needed when hands are empty; otherwise only the count grows, since
            // capacity above zero already implies the same item and components.
            entity.setHeldStack(stack.copyWithCount(move));
        } else {
            entity.growHeldStack(move);
        }
        stack.shrink(move);
        return true;
    }

    private boolean canAccept(ItemStack stack, int count) {
        return remainingCapacityFor(stack) >= count;
    }

    private int remainingCapacityFor(ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }

        // The held stack is capped at 16 or the item's own maximum, whichever is smaller. Example:
        // holding 10 sand and offered 20 sand gives min(20, 16 - 10) = 6.
        int perStackLimit = Math.min(stack.getMaxStackSize(), 16);
        if (heldStack().isEmpty()) {
            return Math.min(stack.getCount(), perStackLimit);
        }
        if (!ItemStack.isSameItemSameComponents(heldStack(), stack)) {
            return 0;
        }
        return Math.min(stack.getCount(), Math.max(0, perStackLimit - heldStack().getCount()));
    }

    private boolean tryDepositIntoItemHatch(BlockPos deposit) {
        BlockState state = entity.level().getBlockState(deposit);
        if (!AllBlocks.ITEM_HATCH.has(state)) {
            return false;
        }

        // The instanceof check also binds hatchBlock, which is needed to schedule the block tick
        // after opening.
        if (!(state.getBlock() instanceof ItemHatchBlock hatchBlock)) {
            return false;
        }

        // A hatch without a filtering behaviour is not fed; an empty filter lets every item
        // through.
        FilteringBehaviour filter = BlockEntityBehaviour.get(entity.level(), deposit, FilteringBehaviour.TYPE);
        if (filter == null) {
            return false;
        }
        if (!filter.getFilter().isEmpty() && !filter.test(heldStack())) {
            return false;
        }
        // Items that cannot go inside container items are refused unless they are packages.
        if (!heldStack().getItem().canFitInsideContainerItems() && !PackageItem.isPackage(heldStack())) {
            return false;
        }

        // Items go into the inventory in front of the hatch, looked up from the side facing back
        // toward the hatch.
        Direction hatchFacing = state.getValue(ItemHatchBlock.FACING);
        BlockPos targetPos = deposit.relative(hatchFacing);
        IItemHandler target = findInsertableHandler(targetPos, hatchFacing.getOpposite(), heldStack());
        if (target == null) {
            return false;
        }

        ItemStack before = heldStack().copy();
        entity.setHeldStack(ItemHandlerHelper.insertItemStacked(target, heldStack(), false));
        if (heldStack().getCount() == before.getCount()) {
            return false;
        }

        AllSoundEvents.ITEM_HATCH.playOnServer(entity.level(), deposit);
        // Sets the hatch's OPEN state and schedules a block tick on it ITEM_HATCH_OPEN_TICKS
        // later.
        entity.level().setBlockAndUpdate(deposit, state.setValue(ItemHatchBlock.OPEN, true));
        entity.level().scheduleTick(deposit, hatchBlock, ITEM_HATCH_OPEN_TICKS);
        animateDepositTarget(targetPos);
        return true;
    }

    private IItemHandler findInsertableHandler(BlockPos pos, Direction preferredSide, ItemStack stack) {
        // Lookup order is the side-less handler, then the preferred side, then the remaining
        // faces; the first one that would accept an item wins.
        IItemHandler handler = entity.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
        if (canInsert(handler, stack)) {
            return handler;
        }

        handler = entity.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, preferredSide);
        if (canInsert(handler, stack)) {
            return handler;
        }

        for (Direction direction : Direction.values()) {
            if (direction == preferredSide) {
                continue;
            }
            handler = entity.level().getCapability(Capabilities.ItemHandler.BLOCK, pos, direction);
            if (canInsert(handler, stack)) {
                return handler;
            }
        }

        return null;
    }

    private static boolean canInsert(IItemHandler handler, ItemStack stack) {
        // Simulates inserting a copy; the handler qualifies if at least one item would fit.
        return handler != null && ItemHandlerHelper.insertItemStacked(handler, stack.copy(), true).getCount() < stack.getCount();
    }

    private boolean tryDepositIntoFunnel(BlockPos deposit) {
        BlockState state = entity.level().getBlockState(deposit);
        if (!(state.getBlock() instanceof AbstractFunnelBlock)) {
            return false;
        }
        if (!canDepositIntoFunnel(state)) {
            return false;
        }

        ItemStack before = heldStack().copy();
        // The funnel gets a copy, and the remainder it returns becomes the new held stack only
        // when something was actually taken.
        ItemStack remainder = AbstractFunnelBlock.tryInsert(entity.level(), deposit, heldStack().copy(), false);
        if (ItemStack.matches(remainder, before) && remainder.getCount() == before.getCount()) {
            return false;
        }

        entity.setHeldStack(remainder);
        return true;
    }

    private boolean canDepositIntoFunnel(BlockState state) {
        // Powered funnels, extracting funnels and belt funnels shaped for pushing are refused.
        if (state.getValue(AbstractFunnelBlock.POWERED)) {
            return false;
        }
        if (state.getBlock() instanceof FunnelBlock) {
            return !state.getValue(FunnelBlock.EXTRACTING);
        }
        if (state.getBlock() instanceof BeltFunnelBlock) {
            return state.getValue(BeltFunnelBlock.SHAPE) != BeltFunnelBlock.Shape.PUSHING;
        }
        return true;
    }

    private void animateDepositTarget(BlockPos deposit) {
        BlockEntity blockEntity = entity.level().getBlockEntity(deposit);
        // Matches by block entity or by block type, so either form of chest gets the lid
        // animation.
        if (blockEntity instanceof ChestBlockEntity || entity.level().getBlockState(deposit).getBlock() instanceof ChestBlock) {
            openAnimatedChest(deposit);
        }
    }

    private void openAnimatedChest(BlockPos pos) {
        // Any previously opened chest is closed first, so at most one lid is animated at a time.
        closeAnimatedChest();
        // Chest block event 1 sets the viewer count that drives the lid; a value of 1 opens it and
        // 0 closes it.
        entity.level().blockEvent(pos, entity.level().getBlockState(pos).getBlock(), 1, 1);
        // Pitch varies randomly between 0.9 and 1.0.
        entity.level().playSound(null, pos, SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.5F, entity.level().random.nextFloat() * 0.1F + 0.9F);
        openChestPos = pos.immutable();
        openChestTicks = CHEST_OPEN_TICKS;
    }

    private void closeAnimatedChest() {
        if (openChestPos == null) {
            return;
        }

        entity.level().blockEvent(openChestPos, entity.level().getBlockState(openChestPos).getBlock(), 1, 0);
        entity.level().playSound(null, openChestPos, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 0.5F, entity.level().random.nextFloat() * 0.1F + 0.9F);
        openChestPos = null;
        openChestTicks = 0;
    }

    private void moveToDeposit() {
        moveToBlock(BrassGolemLogistics.getPos(logistics, "Deposit"), DEPOSIT_SPEED);
    }

    private void moveToPickupCenter() {
        BlockPos min = BrassGolemLogistics.getPos(logistics, "PickupMin");
        BlockPos max = BrassGolemLogistics.getPos(logistics, "PickupMax");
        // Integer division truncates toward zero, so with x from -5 to 0 the centre is -2 rather
        // than -2.5.
        moveToBlock(new BlockPos((min.getX() + max.getX()) / 2, min.getY(), (min.getZ() + max.getZ()) / 2), PICKUP_CENTER_SPEED);
    }

    private void moveToBlock(BlockPos pos, double speedModifier) {
        // Aims at the horizontal centre of the block, at the block's own y.
        entity.getNavigation().moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, speedModifier);
    }

    private boolean isCloseTo(BlockPos pos, double maxDistanceSqr) {
        // Distance is measured to the block's centre point.
        return entity.distanceToSqr(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D) <= maxDistanceSqr;
    }

    private boolean isInsidePickupArea(double padding) {
        BlockPos min = BrassGolemLogistics.getPos(logistics, "PickupMin");
        BlockPos max = BrassGolemLogistics.getPos(logistics, "PickupMax");
        // Padding widens the box on all six sides; PICKUP_AREA_PADDING adds one block around the
        // whole area, vertically too.
        AABB allowed = new AABB(
                min.getX() - padding,
                min.getY() - padding,
                min.getZ() - padding,
                max.getX() + 1 + padding,
                max.getY() + 1 + padding,
                max.getZ() + 1 + padding
        );
        return allowed.contains(entity.position());
    }

    private ItemStack heldStack() {
        return entity.carriedStack();
    }

    /**
     * Slot index and item count found by a simulated extraction, reused for the real extraction.
     */
    private record ExtractableStack(int slot, int count) {
    }
}

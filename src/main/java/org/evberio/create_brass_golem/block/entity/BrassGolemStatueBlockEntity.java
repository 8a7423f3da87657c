/*
 * Synced block entity that holds a single-slot inventory for a displayed item. The insert and
 * remove helpers go through the ItemStackHandler without simulation. Every content change sends an
 * update to clients and, on the server, also notifies neighbouring blocks. The slot is saved under
 * the "Inventory" tag and restored only when that tag is present.
 */
package org.evberio.create_brass_golem.block.entity;

import com.simibubi.create.foundation.blockEntity.SyncedBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.evberio.create_brass_golem.registry.ModBlockEntities;

public class BrassGolemStatueBlockEntity extends SyncedBlockEntity {
    private static final String INVENTORY_TAG = "Inventory";

    /**
     * The handler has one slot, so 0 is the only valid index in the helpers below.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            notifyUpdate();
            // Neighbours are notified only on the server, after the client update has been queued.
            if (level != null && !level.isClientSide) {
                level.updateNeighborsAt(worldPosition, getBlockState().getBlock());
            }
        }
    };

    public BrassGolemStatueBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.BRASS_GOLEM_STATUE_BLOCK_ENTITY.get(), pos, blockState);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public ItemStack getDisplayedStack() {
        return itemHandler.getStackInSlot(0);
    }

    public boolean isDisplayingItem() {
        return !getDisplayedStack().isEmpty();
    }

    public ItemStack insertDisplayedStack(ItemStack stack) {
        // This returns the part that did not fit; if the slot already holds a different item, the
        // whole stack comes back.
        return itemHandler.insertItem(0, stack, false);
    }

    public ItemStack removeDisplayedStack(int amount) {
        // This returns up to amount items from slot 0, or an empty stack when the slot is empty.
        return itemHandler.extractItem(0, amount, false);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put(INVENTORY_TAG, itemHandler.serializeNBT(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing tag leaves the current contents unchanged, which is an empty slot for a
        // freshly created entity.
        if (tag.contains(INVENTORY_TAG)) {
            itemHandler.deserializeNBT(registries, tag.getCompound(INVENTORY_TAG));
        }
    }
}

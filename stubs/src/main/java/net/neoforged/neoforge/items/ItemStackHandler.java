// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (!isItemValid(slot, stack) || !existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing))
            return stack;
        int moved = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount());
        if (moved <= 0)
            return stack;
        if (!simulate)
            setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
        return stack.copyWithCount(stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int n = Math.min(amount, Math.min(existing.getCount(), existing.getMaxStackSize()));
        if (n <= 0)
            return ItemStack.EMPTY;
        if (!simulate)
            setStackInSlot(slot, existing.copyWithCount(existing.getCount() - n));
        return existing.copyWithCount(n);
    }

    public int getSlotLimit(int slot) { return 64; }

    public boolean isItemValid(int slot, ItemStack stack) { return true; }

    /**
     * Stores each slot under its index as key; NeoForge writes an Items list with Slot tags and a
     * Size.
     */
    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        CompoundTag t = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++)
            t.put("" + i, stacks.get(i).saveOptional(registries));
        return t;
    }

    /**
     * Keeps the current slot count; NeoForge resizes from the saved Size.
     */
    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag nbt) {
        for (int i = 0; i < stacks.size(); i++)
            stacks.set(i, ItemStack.parseOptional(registries, nbt.getCompound("" + i)));
    }

    protected void onContentsChanged(int slot) {
    }
}

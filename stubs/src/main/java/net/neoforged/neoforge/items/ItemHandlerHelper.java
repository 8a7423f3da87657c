// Stand-in for NeoForge's ItemHandlerHelper.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /**
     * NeoForge returns the stack for a null handler; this throws.
     */
    public static ItemStack insertItemStacked(IItemHandler inv, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < inv.getSlots() && !stack.isEmpty(); i++)
                if (pass == 0 ? ItemStack.isSameItemSameComponents(inv.getStackInSlot(i), stack) : inv.getStackInSlot(i).isEmpty())
                    stack = inv.insertItem(i, stack, simulate);
        return stack;
    }
}

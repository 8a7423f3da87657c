// Stand-in for Minecraft's player inventory: 36 slots and an offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));
    public int selected;

    public ItemStack getSelected() { return items.get(selected); }

    /**
     * Stacks into main slots in index order, then empties; Minecraft first tries the selected slot
     * and the offhand.
     */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack s = items.get(i);
                if (pass == 0 ? !ItemStack.isSameItemSameComponents(s, stack) : !s.isEmpty())
                    continue;
                int n = Math.min(stack.getCount(), stack.getMaxStackSize() - s.getCount());
                if (s.isEmpty())
                    items.set(i, stack.copyWithCount(n));
                else
                    s.grow(n);
                stack.shrink(n);
            }
        return stack.isEmpty();
    }
}

// Stand-in for Create's filtering behaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import net.minecraft.world.item.ItemStack;

public class FilteringBehaviour extends BlockEntityBehaviour {
    public static final BehaviourType<FilteringBehaviour> TYPE = new BehaviourType<>();
    private ItemStack filter = ItemStack.EMPTY;

    public ItemStack getFilter() {
        return filter;
    }

    public void setFilter(ItemStack stack) {
        filter = stack.copy();
    }

    public boolean test(ItemStack stack) {
        // Matches item type only; Create's filters also handle list filters.
        return filter.isEmpty() || stack.is(filter.getItem());
    }
}

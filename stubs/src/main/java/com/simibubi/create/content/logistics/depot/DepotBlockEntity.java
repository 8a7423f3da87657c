// Stand-in for Create's depot block entity.
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.AllBlockEntityTypes;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class DepotBlockEntity extends SmartBlockEntity {
    /**
     * One plain slot here; Create's depot keeps its item in a depot behaviour.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1);

    public DepotBlockEntity(BlockPos pos, BlockState state) {
        super(AllBlockEntityTypes.DEPOT, pos, state);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public ItemStack getHeldItem() {
        return itemHandler.getStackInSlot(0);
    }

    public void setHeldItem(ItemStack stack) {
        itemHandler.setStackInSlot(0, stack);
    }
}

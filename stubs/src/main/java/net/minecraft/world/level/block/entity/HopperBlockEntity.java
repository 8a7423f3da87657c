// Stand-in for Minecraft's hopper block entity: 5 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public class HopperBlockEntity extends BlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(5);

    public HopperBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.HOPPER, pos, state); }

    /**
     * Vanilla hoppers have no getItemHandler method.
     */
    public ItemStackHandler getItemHandler() { return items; }
}

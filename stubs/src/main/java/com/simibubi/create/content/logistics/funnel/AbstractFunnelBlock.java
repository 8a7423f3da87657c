// Stand-in for Create's funnel base block.
package com.simibubi.create.content.logistics.funnel;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.*;

public abstract class AbstractFunnelBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    protected AbstractFunnelBlock(Properties properties) {
        super(properties);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWERED);
    }

    /**
     * Skips the funnel's filter, which Create checks first; here the stack goes straight into the
     * block behind the face.
     */
    public static ItemStack tryInsert(Level level, BlockPos pos, ItemStack toInsert, boolean simulate) {
        Direction facing = level.getBlockState(pos).getValue(FACING);
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos.relative(facing.getOpposite()), facing);
        return handler == null ? toInsert : ItemHandlerHelper.insertItemStacked(handler, toInsert, simulate);
    }
}

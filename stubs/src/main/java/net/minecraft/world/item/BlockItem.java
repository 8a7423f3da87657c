// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    /**
     * Places the block with no placing sound and no setPlacedBy call, unlike Minecraft's
     * BlockItem.
     */
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext c = new BlockPlaceContext(context);
        BlockState state = c.canPlace() ? block.getStateForPlacement(c) : null;
        if (state == null)
            return InteractionResult.FAIL;
        c.getLevel().setBlock(c.getClickedPos(), state, 11);
        if (c.getPlayer() == null || !c.getPlayer().getAbilities().instabuild)
            c.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(c.getLevel().isClientSide);
    }
}

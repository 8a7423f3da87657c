// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext c) {
        super(c.level, c.player, c.hand, c.stack, c.hit);
        // Replaceability is checked without this context, unlike Minecraft, which passes it.
        replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced();
        pos = replaceClicked ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }

    public BlockPos getClickedPos() { return pos; }

    public boolean canPlace() { return replaceClicked || level.getBlockState(pos).canBeReplaced(); }
}

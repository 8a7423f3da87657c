// Stand-in for Create's wrenchable block interface.
package com.simibubi.create.content.equipment.wrench;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface IWrenchable {
    default InteractionResult onWrenched(BlockState state, UseOnContext context) {
        var level = context.getLevel();
        var pos = context.getClickedPos();
        level.setBlock(pos, getRotatedBlockState(state, context.getClickedFace()), 3);
        if (level.getBlockEntity(pos) instanceof GeneratingKineticBlockEntity generator)
            generator.updateGeneratedRotation();
        return InteractionResult.SUCCESS;
    }

    default InteractionResult onSneakWrenched(BlockState state, UseOnContext context) {
        var level = context.getLevel();
        var pos = context.getClickedPos();
        if (!level.isClientSide && context.getPlayer() != null)
            Block.getDrops(state, level instanceof ServerLevel s ? s : null, pos, level.getBlockEntity(pos)).forEach(context.getPlayer().getInventory()::add);
        level.removeBlock(pos, false);
        return InteractionResult.SUCCESS;
    }

    default BlockState getRotatedBlockState(BlockState originalState, Direction targetedFace) {
        // Returns the state unchanged, while Create's default rotates facing and axis properties
        // around the clicked face.
        return originalState;
    }
}

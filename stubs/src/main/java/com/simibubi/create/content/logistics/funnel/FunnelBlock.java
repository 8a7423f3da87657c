// Stand-in for Create's funnel.
package com.simibubi.create.content.logistics.funnel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FunnelBlock extends AbstractFunnelBlock {
    public static final BooleanProperty EXTRACTING = BooleanProperty.create("extracting");

    public FunnelBlock(Properties properties) {
        super(properties);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder.add(EXTRACTING));
    }
}

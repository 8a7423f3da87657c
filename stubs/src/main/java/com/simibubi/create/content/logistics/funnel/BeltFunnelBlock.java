// Stand-in for Create's belt funnel.
package com.simibubi.create.content.logistics.funnel;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BeltFunnelBlock extends AbstractFunnelBlock {
    public static final EnumProperty<Shape> SHAPE = EnumProperty.create("shape", Shape.class);

    public BeltFunnelBlock(Properties properties) {
        super(properties);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder.add(SHAPE));
    }

    public enum Shape {
        RETRACTED, EXTENDED, PUSHING, PULLING
    }
}

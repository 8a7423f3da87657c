// Stand-in for Minecraft's shared block state properties.
package net.minecraft.world.level.block.state.properties;

import static net.minecraft.core.Direction.*;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    public static final DirectionProperty FACING = DirectionProperty.create("facing", values());
    /**
     * Orders values north, south, west, east, while the game's horizontal facing lists north,
     * east, south, west.
     */
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", NORTH, SOUTH, WEST, EAST);
    public static final DirectionProperty FACING_HOPPER = DirectionProperty.create("facing", DOWN, NORTH, SOUTH, WEST, EAST);
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
}

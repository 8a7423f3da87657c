// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.List;

/**
 * getOpposite pairs ordinals by xor 1; getClockWise returns the same direction for UP or DOWN
 * about Y, where the game throws; toYRot gives -90 for them.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> BY_2D = List.of(SOUTH, WEST, NORTH, EAST);
    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public AxisDirection getAxisDirection() { return x + y + z > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() { return getClockWise(Axis.Y); }

    public Direction getClockWise(Axis a) {
        for (Direction d : values())
            if (a == Axis.X ? d.x == x && d.y == z && d.z == -y : a == Axis.Y ? d.x == -z && d.y == y && d.z == x : d.x == y && d.y == -x && d.z == z)
                return d;
        return this;
    }

    public float toYRot() { return BY_2D.indexOf(this) * 90; }

    public static Direction fromYRot(double yRot) { return BY_2D.get(Math.floorMod((int) Math.floor(yRot / 90 + 0.5), 4)); }

    public enum Axis {
        X, Y, Z
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE;

        public int getStep() { return this == POSITIVE ? 1 : -1; }
    }
}

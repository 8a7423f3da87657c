package org.evberio.create_brass_golem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * Reads and checks the golem's logistics settings: block positions kept under keys of a tag, the
 * pickup area's size and the deposit's range.
 */
public final class BrassGolemLogistics {
    /**
     * Widest pickup area along X and along Z, both corners included.
     */
    private static final int MAX_AREA_SIZE = 16;
    /**
     * Matches the golem's FOLLOW_RANGE attribute of 16 blocks.
     */
    private static final double MAX_DEPOSIT_DISTANCE = 16.0D;

    private BrassGolemLogistics() {
    }

    public static boolean hasPos(CompoundTag tag, String key) {
        return tag.contains(key);
    }

    /**
     * Positions are stored packed into one long.
     */
    public static BlockPos getPos(CompoundTag tag, String key) {
        return BlockPos.of(tag.getLong(key));
    }

    public static void putPos(CompoundTag tag, String key, BlockPos pos) {
        tag.putLong(key, pos.asLong());
    }

    public static BlockPos areaMin(BlockPos a, BlockPos b) {
        return new BlockPos(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()));
    }

    public static BlockPos areaMax(BlockPos a, BlockPos b) {
        return new BlockPos(Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    /**
     * Only X and Z are limited; the item itself keeps both corners on one Y level.
     */
    public static boolean isAreaSizeValid(BlockPos a, BlockPos b) {
        return Math.abs(a.getX() - b.getX()) + 1 <= MAX_AREA_SIZE
                && Math.abs(a.getZ() - b.getZ()) + 1 <= MAX_AREA_SIZE;
    }

    /**
     * The distance is measured in a straight line to the nearest block of the area, found by
     * clamping the deposit into the area on each axis.
     */
    public static boolean isDepositInRange(BlockPos deposit, BlockPos min, BlockPos max) {
        double dx = deposit.getX() - Math.max(min.getX(), Math.min(deposit.getX(), max.getX()));
        double dy = deposit.getY() - Math.max(min.getY(), Math.min(deposit.getY(), max.getY()));
        double dz = deposit.getZ() - Math.max(min.getZ(), Math.min(deposit.getZ(), max.getZ()));
        return dx * dx + dy * dy + dz * dz <= MAX_DEPOSIT_DISTANCE * MAX_DEPOSIT_DISTANCE;
    }

    /**
     * The unfinished selection is the stored first corner of a pickup area.
     */
    public static boolean hasSelections(CompoundTag tag) {
        return hasPos(tag, "PickupCorner");
    }

    /**
     * Removes the unfinished corner and keeps the finished area and the deposit.
     */
    public static void clearSelections(CompoundTag tag) {
        tag.remove("PickupCorner");
    }
}

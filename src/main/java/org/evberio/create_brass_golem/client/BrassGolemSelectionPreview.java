/*
 * Decides which pickup area to outline for a configured item and whether that area is allowed. If
 * a first corner is stored, the area runs from that corner to the block the client is looking at
 * and is checked against the size, level and deposit-range rules. Otherwise a saved min/max pair
 * is returned as a finished, legal area. The Selection record turns inclusive block bounds into a
 * render box and picks its colour.
 */
package org.evberio.create_brass_golem.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.evberio.create_brass_golem.BrassGolemLogistics;

public final class BrassGolemSelectionPreview {
    public static final int PICKUP_BLUE = 0x7FCDE0;
    public static final int ILLEGAL_RED = 0xFF5555;

    private BrassGolemSelectionPreview() {
    }

    /**
     * A pending PickupCorner takes priority over a saved area. The method returns null when there
     * is no corner and PickupMin and PickupMax are not both present.
     */
    public static Selection getSelection(CompoundTag config, Minecraft minecraft) {
        if (BrassGolemLogistics.hasPos(config, "PickupCorner")) {
            BlockPos corner = BrassGolemLogistics.getPos(config, "PickupCorner");
            BlockPos target = getTargetedBlock(minecraft);
            // With no block targeted (for example, looking at the sky), the corner is used twice,
            // so the preview shrinks to that single block.
            if (target == null) {
                target = corner;
            }
            BlockPos min = BrassGolemLogistics.areaMin(corner, target);
            BlockPos max = BrassGolemLogistics.areaMax(corner, target);
            // The area is legal only if both corners share a Y level, its size passes and, when a
            // deposit is set, the deposit is in range of the area.
            boolean legal = corner.getY() == target.getY() && BrassGolemLogistics.isAreaSizeValid(corner, target)
                    && (!BrassGolemLogistics.hasPos(config, "Deposit") || BrassGolemLogistics.isDepositInRange(BrassGolemLogistics.getPos(config, "Deposit"), min, max));
            return new Selection(min, max, legal, true);
        }
        if (BrassGolemLogistics.hasPos(config, "PickupMin") && BrassGolemLogistics.hasPos(config, "PickupMax")) {
            // A saved area is reported legal without checking it again, and preview is false so
            // the caller uses the saved-area key.
            return new Selection(BrassGolemLogistics.getPos(config, "PickupMin"), BrassGolemLogistics.getPos(config, "PickupMax"), true, false);
        }
        return null;
    }

    /**
     * Block bounds are inclusive, so the box reaches one past max on each axis. For example, min
     * (0,64,0) and max (2,64,3) give a box from (0,64,0) to (3,65,4), covering 3×1×4 blocks.
     */
    public static AABB areaBox(BlockPos min, BlockPos max) {
        return new AABB(min.getX(), min.getY(), min.getZ(), max.getX() + 1, max.getY() + 1, max.getZ() + 1);
    }

    private static BlockPos getTargetedBlock(Minecraft minecraft) {
        HitResult hitResult = minecraft.hitResult;
        // hitResult may be null, which fails instanceof. The type check also rejects a
        // BlockHitResult whose type is MISS.
        if (hitResult instanceof BlockHitResult blockHitResult && hitResult.getType() == HitResult.Type.BLOCK) {
            return blockHitResult.getBlockPos();
        }
        return null;
    }

    /**
     * legal selects blue or red, and preview selects the outline key in the caller.
     */
    public record Selection(BlockPos min, BlockPos max, boolean legal, boolean preview) {
        public AABB box() {
            return areaBox(min, max);
        }

        public int color() {
            return legal ? PICKUP_BLUE : ILLEGAL_RED;
        }
    }
}

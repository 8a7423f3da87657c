// Stand-in for Ponder's scene building helpers (grid, select, vector).
package net.createmod.ponder.api.scene;

import net.minecraft.core.*;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    public Grid grid() {
        return new Grid();
    }

    public Select select() {
        return new Select();
    }

    public Vectors vector() {
        return new Vectors();
    }

    public static class Grid {
        public BlockPos at(int x, int y, int z) {
            return new BlockPos(x, y, z);
        }
    }

    public static class Select {
        public Selection position(BlockPos p) {
            return fromTo(p.getX(), p.getY(), p.getZ(), p.getX(), p.getY(), p.getZ());
        }

        public Selection fromTo(int x0, int y0, int z0, int x1, int y1, int z1) {
            Selection s = new Selection();
            for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
                for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
                    for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                        s.positions.add(new BlockPos(x, y, z));
            return s;
        }
    }

    public static class Vectors {
        public Vec3 centerOf(int x, int y, int z) {
            return centerOf(new BlockPos(x, y, z));
        }

        public Vec3 centerOf(BlockPos pos) {
            return Vec3.atCenterOf(pos);
        }

        public Vec3 topOf(BlockPos pos) {
            return centerOf(pos).add(0, .5, 0);
        }

        public Vec3 blockSurface(BlockPos pos, Direction face) {
            return centerOf(pos).add(face.getStepX() * .5, face.getStepY() * .5, face.getStepZ() * .5);
        }
    }
}

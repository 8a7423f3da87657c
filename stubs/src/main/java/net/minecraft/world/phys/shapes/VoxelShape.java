// Stand-in for Minecraft's voxel shape: full or empty.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(), BLOCK = new VoxelShape();

    public boolean isEmpty() { return this == EMPTY; }
}

// Stand-in for the game's cube list builder.
package net.minecraft.client.model.geom.builders;

import java.util.*;

/**
 * texOffs is ignored; boxes keep only corner bounds.
 */
public class CubeListBuilder {
    final List<float[]> cubes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new float[] {x, y, z, x + width, y + height, z + depth});
        return this;
    }
}

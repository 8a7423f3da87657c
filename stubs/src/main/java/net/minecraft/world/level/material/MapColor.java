// Stand-in for Minecraft's map colour.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(), STONE = new MapColor(), METAL = new MapColor(), WOOD = new MapColor();
}

// Stand-in for Minecraft's vanilla blocks, registered under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Registers only these five blocks under vanilla ids, with bare properties rather than the game's
 * settings.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().replaceable().noCollission()));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of()));
    public static final Block HOPPER = register("hopper", new HopperBlock(Properties.of()));

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block); }
}

// Stand-in for Create's block registry.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.logistics.depot.DepotBlock;
import com.simibubi.create.content.logistics.funnel.*;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

public class AllBlocks {
    public static final Entry<ItemHatchBlock> ITEM_HATCH = register("item_hatch", new ItemHatchBlock(Properties.of()));
    public static final Entry<DepotBlock> DEPOT = register("depot", new DepotBlock(Properties.of()));
    public static final Entry<FunnelBlock> BRASS_FUNNEL = register("brass_funnel", new FunnelBlock(Properties.of()));
    public static final Entry<BeltFunnelBlock> BRASS_BELT_FUNNEL = register("brass_belt_funnel", new BeltFunnelBlock(Properties.of()));
    public static final Entry<BeltBlock> BELT = register("belt", new BeltBlock(Properties.of()));

    public static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("create", name);
    }

    static <T> Entry<T> register(String name, T value) {
        if (value instanceof Block b)
            BuiltInRegistries.BLOCK.register(id(name), b);
        // Every entry here also registers an item under its id, a plain BlockItem for blocks,
        // while in Create the belt has no item of its own.
        BuiltInRegistries.ITEM.register(id(name), value instanceof Item i ? i : new BlockItem((Block) value, new Item.Properties()));
        return new Entry<>(value);
    }

    public record Entry<T>(T get) {
        public BlockState getDefaultState() {
            return ((Block) get).defaultBlockState();
        }

        public boolean has(BlockState state) {
            return state.getBlock() == get;
        }

        public ItemStack asStack() {
            return new ItemStack((ItemLike) get);
        }
    }
}

// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Items {
    public static final Item AIR = of("air", 64), COBBLESTONE = of("cobblestone", 64), COPPER_INGOT = of("copper_ingot", 64),
            IRON_INGOT = of("iron_ingot", 64), NETHERITE_INGOT = of("netherite_ingot", 64), TOTEM_OF_UNDYING = of("totem_of_undying", 1),
            IRON_PICKAXE = of("iron_pickaxe", 1), DIAMOND_SWORD = of("diamond_sword", 1);

    static {
        // Just these two; in the game this tag is loaded from data with many tools.
        TagKey<Item> tools = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "tools"));
        BuiltInRegistries.ITEM.addToTag(tools, IRON_PICKAXE);
        BuiltInRegistries.ITEM.addToTag(tools, DIAMOND_SWORD);
    }

    private static Item of(String path, int maxStack) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path), new Item(new Item.Properties().stacksTo(maxStack)));
    }
}

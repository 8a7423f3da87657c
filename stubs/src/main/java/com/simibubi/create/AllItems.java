// Stand-in for Create's item registry.
package com.simibubi.create;

import static com.simibubi.create.AllBlocks.register;

import com.simibubi.create.AllBlocks.Entry;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.simibubi.create.content.logistics.box.PackageItem;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item.Properties;

public class AllItems {
    public static final Entry<WrenchItem> WRENCH = register("wrench", new WrenchItem(new Properties().stacksTo(1)));
    public static final Entry<PackageItem> CARDBOARD_PACKAGE = register("cardboard_package", new PackageItem(new Properties().stacksTo(1)));

    static {
        // Puts the wrench in item tags in code when the class loads; the game loads item tags from
        // data packs.
        for (String tag : new String[] {"tools/wrench", "tools"})
            BuiltInRegistries.ITEM.addToTag(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", tag)), WRENCH.get());
    }
}

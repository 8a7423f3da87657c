/*
 * Item tag keys in the shared "c" namespace that test for tools and wrenches tagged by any mod;
 * both keys are built through itemCommonTag.
 */
package org.evberio.create_brass_golem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModTags {
    public static final TagKey<Item> TOOLS = itemCommonTag("tools");
    public static final TagKey<Item> WRENCHES = itemCommonTag("tools/wrench");

    private ModTags() {
    }

    private static TagKey<Item> itemCommonTag(String path) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", path));
    }
}

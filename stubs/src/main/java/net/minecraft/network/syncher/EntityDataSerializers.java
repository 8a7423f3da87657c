// Stand-in for Minecraft's entity data serializers.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

/**
 * Empty markers; Minecraft's serializers carry codecs.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {
    };
}

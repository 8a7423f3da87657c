// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent COPPER_BULB_STEP = of("block.copper_bulb.step"), COPPER_BULB_HIT = of("block.copper_bulb.hit"),
            COPPER_BULB_BREAK = of("block.copper_bulb.break"), ITEM_PICKUP = of("entity.item.pickup"), SMITHING_TABLE_USE = of("block.smithing_table.use"),
            CHEST_OPEN = of("block.chest.open"), CHEST_CLOSE = of("block.chest.close"), TOTEM_USE = of("item.totem.use");

    private static SoundEvent of(String path) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(path);
        return BuiltInRegistries.SOUND_EVENT.register(id, new SoundEvent(id));
    }
}

// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> key;
    private final List<ItemStack> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> key, List<ItemStack> entries) {
        this.key = key;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return key; }

    public List<ItemStack> getEntries() { return entries; }

    /**
     * Appends any stack, duplicates included, while NeoForge rejects a stack the tab already
     * holds.
     */
    public void accept(ItemStack stack) { entries.add(stack); }
}

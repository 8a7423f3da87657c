// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    Component title;
    List<ResourceKey<CreativeModeTab>> before = List.of();
    DisplayItemsGenerator generator = (p, o) -> { };

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return title; }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return before; }

    /**
     * Passes null display parameters, unlike Minecraft, which hands the generator its parameters.
     */
    public void displayItems(Output output) { generator.accept(null, output); }

    public static class Builder extends CreativeModeTab {
        public Builder title(Component c) {
            title = c;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... keys) {
            before = List.of(keys);
            return this;
        }

        /**
         * The icon supplier is dropped, unlike Minecraft, where the tab keeps it to draw its icon.
         */
        public Builder icon(Supplier<ItemStack> s) { return this; }

        public Builder displayItems(DisplayItemsGenerator g) {
            generator = g;
            return this;
        }

        public CreativeModeTab build() { return this; }
    }

    public static class ItemDisplayParameters {
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
}

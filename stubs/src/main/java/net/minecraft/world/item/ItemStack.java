// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;

import static net.minecraft.core.component.DataComponents.CUSTOM_DATA;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    /**
     * Reads the item's default and ignores any max stack size component, unlike Minecraft, which
     * reads that component.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public boolean is(Item i) { return getItem() == i; }

    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isInTag(tag, getItem()); }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty())
            return EMPTY;
        ItemStack s = new ItemStack(item, n);
        s.components.putAll(components);
        return s;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return components.containsKey(type) ? get(type) : fallback; }

    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null)
            components.remove(type);
        else
            components.put(type, value);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.components.equals(b.components)); }

    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    /**
     * Writes empty stacks too and keeps only custom data, unlike Minecraft, which refuses to
     * encode an empty stack and writes all changed components.
     */
    public CompoundTag save(HolderLookup.Provider registries) {
        CompoundTag t = new CompoundTag();
        t.putString("id", getItem().toString());
        t.putInt("count", count);
        if (get(CUSTOM_DATA) != null)
            t.put(CUSTOM_DATA.name(), get(CUSTOM_DATA).copyTag());
        return t;
    }

    public CompoundTag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries); }

    /**
     * Restores only custom data, unlike Minecraft, which decodes all components.
     */
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag t) {
        Item i = BuiltInRegistries.ITEM.get(ResourceLocation.parse(t.getString("id")));
        if (i == null)
            return EMPTY;
        ItemStack s = new ItemStack(i, t.getInt("count"));
        if (t.contains(CUSTOM_DATA.name()))
            s.set(CUSTOM_DATA, CustomData.of(t.getCompound(CUSTOM_DATA.name())));
        return s;
    }

    public String toString() { return getCount() + " " + getItem(); }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

/**
 * Values are raw Java objects, so get returns null for primitives and getBoolean is true only for
 * stored booleans, unlike the game's numeric tags; copy and merge duplicate nested compounds but
 * share other tags.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        return c.merge(this);
    }

    public void put(String key, Tag tag) { tags.put(key, tag); }

    public Tag get(String key) { return tags.get(key) instanceof Tag t ? t : null; }

    private Number num(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    public void putInt(String key, int v) { tags.put(key, v); }

    public void putLong(String key, long v) { tags.put(key, v); }

    public void putFloat(String key, float v) { tags.put(key, v); }

    public void putDouble(String key, double v) { tags.put(key, v); }

    public void putBoolean(String key, boolean v) { tags.put(key, v); }

    public void putString(String key, String v) { tags.put(key, v); }

    public void putUUID(String key, UUID v) { tags.put(key, v); }

    public int getInt(String key) { return num(key).intValue(); }

    public long getLong(String key) { return num(key).longValue(); }

    public float getFloat(String key) { return num(key).floatValue(); }

    public double getDouble(String key) { return num(key).doubleValue(); }

    public boolean getBoolean(String key) { return tags.get(key) == Boolean.TRUE; }

    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }

    public UUID getUUID(String key) { return (UUID) tags.get(key); }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public boolean isEmpty() { return tags.isEmpty(); }

    public Set<String> getAllKeys() { return tags.keySet(); }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> tags.put(k, v instanceof CompoundTag c ? (tags.get(k) instanceof CompoundTag mine ? mine : new CompoundTag()).merge(c) : v));
        return this;
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    public String toString() { return tags.toString(); }
}

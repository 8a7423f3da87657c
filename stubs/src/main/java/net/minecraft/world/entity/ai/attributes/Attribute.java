// Stand-in for Minecraft's attribute; it is its own holder.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public record Attribute(String getDescriptionId, double getDefaultValue) implements Holder<Attribute> {
    @Override
    public Attribute value() { return this; }

    @Override
    public String toString() { return getDescriptionId; }
}

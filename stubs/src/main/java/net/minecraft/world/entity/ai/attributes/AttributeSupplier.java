// Stand-in for Minecraft's attribute set of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

/**
 * Keeps plain base values, without the attribute instances and modifiers the game stores.
 */
public record AttributeSupplier(Map<Holder<Attribute>, Double> values) {
    public static Builder builder() { return new Builder(); }

    public double getValue(Holder<Attribute> attribute) {
        if (!values.containsKey(attribute))
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        return values.get(attribute);
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }

        public AttributeSupplier build() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}

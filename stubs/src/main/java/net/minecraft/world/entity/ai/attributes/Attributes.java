// Stand-in for Minecraft's attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * These are bare Attribute records acting as their own holders, not registry entries as in the
 * game.
 */
public class Attributes {
    public static final Holder<Attribute> FOLLOW_RANGE = new Attribute("attribute.name.generic.follow_range", 32);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = new Attribute("attribute.name.generic.knockback_resistance", 0);
    public static final Holder<Attribute> MAX_HEALTH = new Attribute("attribute.name.generic.max_health", 20);
    public static final Holder<Attribute> MOVEMENT_SPEED = new Attribute("attribute.name.generic.movement_speed", 0.7);
}

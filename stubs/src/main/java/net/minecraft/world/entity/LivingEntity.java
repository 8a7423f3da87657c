// Stand-in for Minecraft's living entity: attributes from its type's registered set, health, death.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yHeadRot, yHeadRotO, yBodyRot, yBodyRotO;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    /**
     * Takes off the raw amount with no armor, invulnerability ticks or damage events, unlike
     * Minecraft.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || health <= 0 || level().isClientSide)
            return false;
        setHealth(health - amount);
        SoundEvent sound = health <= 0 ? getDeathSound() : getHurtSound(source);
        if (sound != null)
            playSound(sound, 1F, 1F);
        if (health <= 0)
            die(source);
        return true;
    }

    /**
     * Discards at once and drops only custom loot; Minecraft fires a death event, rolls loot and
     * keeps the body for a death animation.
     */
    public void die(DamageSource source) {
        if (level() instanceof ServerLevel server)
            dropCustomDeathLoot(server, source, true);
        discard();
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    protected SoundEvent getDeathSound() { return null; }

    public boolean canDrownInFluidType(FluidType type) { return true; }

    public boolean canSwimInFluidType(FluidType type) { return true; }

    @Override
    public void setYHeadRot(float rot) { yHeadRot = rot; }

    @Override
    public void setYBodyRot(float rot) { yBodyRot = rot; }

    @Override
    public void tick() {
        super.tick();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        aiStep();
        double dx = getX() - xo, dz = getZ() - zo;
        walkAnimation.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4F, 1F), 0.4F);
    }

    protected void aiStep() {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    /**
     * Sets health without the clamp of setHealth, which Minecraft reads it through.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) { health = tag.getFloat("Health"); }
}

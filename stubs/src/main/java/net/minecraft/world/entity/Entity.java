// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    /**
     * Seeded from the entity id, so random values and the UUID below repeat from run to run;
     * Minecraft seeds each entity's random unpredictably.
     */
    protected final RandomSource random = RandomSource.create(id);
    protected UUID uuid = new UUID(random.nextLong(), random.nextLong());
    protected final SynchedEntityData entityData;
    public int tickCount;
    public double xo, yo, zo;
    public float yRotO;
    private double x, y, z;
    private float yRot, xRot;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    public HolderLookup.Provider registryAccess() { return level.registryAccess(); }

    public Vec3 position() { return new Vec3(x, y, z); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        setOldPosAndRot();
    }

    public void setOldPosAndRot() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
    }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setYHeadRot(float rot) {
    }

    public void setYBodyRot(float rot) {
    }

    /**
     * Ignored here; Minecraft stores the velocity for later movement.
     */
    public void setDeltaMovement(Vec3 v) {
    }

    public AABB getBoundingBox() {
        double r = type.getWidth() / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + type.getHeight(), z + r);
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public double distanceToSqr(double x, double y, double z) { return new Vec3(x, y, z).subtract(position()).lengthSqr(); }

    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public double getRandomX(double scale) { return x + (2 * random.nextDouble() - 1) * type.getWidth() * scale; }

    public double getRandomZ(double scale) { return z + (2 * random.nextDouble() - 1) * type.getWidth() * scale; }

    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch); }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public void tick() {
        setOldPosAndRot();
        tickCount++;
        if (remainingFireTicks > 0) {
            if (!fireImmune() && remainingFireTicks % 20 == 0)
                hurt(new DamageSource("onFire"), 1);
            remainingFireTicks = Math.max(0, remainingFireTicks - (fireImmune() ? 4 : 1));
        }
    }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public boolean fireImmune() { return false; }

    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    public void clearFire() { remainingFireTicks = 0; }

    public boolean isOnFire() { return remainingFireTicks > 0 && !fireImmune(); }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide)
            return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Only sets a flag; Minecraft also records a removal reason and takes the entity out of its
     * level.
     */
    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    /**
     * Writes X, Y, Z and Yaw keys, not Minecraft's Pos and Rotation lists, so these tags do not
     * match real saves.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putFloat("Yaw", yRot);
        tag.putInt("Fire", remainingFireTicks);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        // Pitch always comes back as 0 here, as it is never saved.
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("Yaw"), 0);
        remainingFireTicks = tag.getInt("Fire");
        uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }

    public void addAdditionalSaveData(CompoundTag tag) {
    }

    public void readAdditionalSaveData(CompoundTag tag) {
    }
}

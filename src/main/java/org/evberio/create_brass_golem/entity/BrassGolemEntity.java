/*
 * Drives a brass golem mob that carries up to 16 items, vents steam and can be plated with
 * netherite or picked back up with a wrench. Each tick splits by side: clients only spawn heart
 * particles, while the server runs the logistics controller and the steam vent. The carried stack
 * lives in a server-side field that is mirrored into synched entity data after every change, so
 * clients read the synched copy through getHeldStack while package code edits the field.
 * Logistics, held stack and plating survive save and load through the additional-save-data pair.
 */
package org.evberio.create_brass_golem.entity;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.kinetics.steamEngine.SteamJetParticleData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.fluids.FluidType;

import org.evberio.create_brass_golem.ModTags;
import org.evberio.create_brass_golem.item.BrassGolemItem;
import org.evberio.create_brass_golem.registry.ModItems;
import org.evberio.create_brass_golem.registry.ModSoundEvents;

public class BrassGolemEntity extends PathfinderMob {

    /**
     * The steam interval is drawn from 120 to 299 ticks, because nextInt(180) yields 0 to 179.
     */
    private static final int MIN_STEAM_INTERVAL_TICKS = 120;
    private static final int STEAM_INTERVAL_VARIANCE_TICKS = 180;
    private static final double STEAM_VENT_HEIGHT = 0.58D;
    private static final double STEAM_VENT_SIDE_OFFSET = 0.28D;
    private static final double STEAM_JET_SPEED = 0.35D;
    /**
     * Horizontal and vertical parts are equal, so the jet leaves the vent at 45 degrees.
     */
    private static final double STEAM_JET_HORIZONTAL_MOTION = 0.707D;
    private static final double STEAM_JET_VERTICAL_MOTION = 0.707D;
    /**
     * Applied to PathType.RAIL in the constructor, which raises the cost the pathfinder gives
     * those nodes.
     */
    private static final float BELT_PATHFINDING_MALUS = 8.0F;
    private static final float STEAM_SOUND_PITCH_VARIANCE = 0.25F;
    /**
     * Both keys must be registered in defineSynchedData before entityData can get or set them.
     */
    private static final EntityDataAccessor<ItemStack> DATA_HELD_STACK =
        SynchedEntityData.defineId(BrassGolemEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final EntityDataAccessor<Boolean> DATA_NETHERITE_PLATED =
        SynchedEntityData.defineId(BrassGolemEntity.class, EntityDataSerializers.BOOLEAN);
    private final BrassGolemLogisticsController logisticsController = new BrassGolemLogisticsController(this);
    /**
     * The authoritative carried stack. It is mutated in place by growHeldStack and capHeldStack,
     * so each change must be followed by syncHeldStack to reach clients.
     */
    private ItemStack heldStack = ItemStack.EMPTY;
    /**
     * Counts down once per server tick and triggers a puff when it reaches zero.
     */
    private int steamCooldown;

    public BrassGolemEntity(EntityType<? extends BrassGolemEntity> entityType, Level level) {
        super(entityType, level);
        // Seeding the cooldown here delays the first puff by 120 to 299 ticks instead of firing on
        // the first tick.
        resetSteamCooldown();
        setPathfindingMalus(PathType.RAIL, BELT_PATHFINDING_MALUS);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_HELD_STACK, ItemStack.EMPTY);
        builder.define(DATA_NETHERITE_PLATED, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.165D)
            .add(Attributes.FOLLOW_RANGE, 16.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public void tick() {
        super.tick();
        // Only the heart particles run on the client, and the logistics controller and the steam
        // vent advance only on the server.
        if (level().isClientSide) {
            tickBrassGolemItemParticles();
            return;
        }
        logisticsController.tick();
        tickSteamVent();
    }

    private void tickSteamVent() {
        // With a cooldown of 120, the pre-decrement reaches 0 on the 120th call and the vent
        // fires.
        if (--steamCooldown > 0) {
            return;
        }

        resetSteamCooldown();
        // The vent side is picked at random. cos and sin of the yaw give a unit vector at right
        // angles to the facing direction, so the steam comes out of the golem's left or right
        // flank.
        double side = random.nextBoolean() ? 1.0D : -1.0D;
        double yaw = Math.toRadians(getYRot());
        double sideX = Math.cos(yaw) * side;
        double sideZ = Math.sin(yaw) * side;
        double steamX = getX() + sideX * STEAM_VENT_SIDE_OFFSET;
        double steamY = getY() + STEAM_VENT_HEIGHT;
        double steamZ = getZ() + sideZ * STEAM_VENT_SIDE_OFFSET;

        if (level() instanceof ServerLevel serverLevel) {
            double xMotion = sideX * STEAM_JET_HORIZONTAL_MOTION;
            double zMotion = sideZ * STEAM_JET_HORIZONTAL_MOTION;
            // With a count of 0, sendParticles treats the three offsets as a direction scaled by
            // the speed, giving a motion of about 0.25 on each axis.
            serverLevel.sendParticles(
                new SteamJetParticleData(1.0F),
                steamX,
                steamY,
                steamZ,
                0,
                xMotion,
                STEAM_JET_VERTICAL_MOTION,
                zMotion,
                STEAM_JET_SPEED
            );
        }

        // A null player means the sound is played to everyone nearby, including any player close
        // by.
        AllSoundEvents.STEAM.play(
            level(),
            null,
            steamX,
            steamY,
            steamZ,
            0.35F,
            1.0F + random.nextFloat() * STEAM_SOUND_PITCH_VARIANCE
        );
    }

    private void resetSteamCooldown() {
        steamCooldown = MIN_STEAM_INTERVAL_TICKS + random.nextInt(STEAM_INTERVAL_VARIANCE_TICKS);
    }

    private void tickBrassGolemItemParticles() {
        if (!getHeldStack().is(ModItems.BRASS_GOLEM_ITEM.get())) {
            return;
        }

        // Adding the entity id staggers golems so they do not all pulse at once. A golem with id 7
        // shows hearts when tickCount is 293, 593 and so on.
        if ((tickCount + getId()) % 300 != 0) {
            return;
        }

        for (int i = 0; i < 2; i++) {
            level().addParticle(
                ParticleTypes.HEART,
                getRandomX(0.5D),
                getY() + 1.0D + random.nextDouble() * 0.25D,
                getRandomZ(0.5D),
                0.0D,
                0.04D,
                0.0D
            );
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.COPPER_BULB_HIT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.COPPER_BULB_BREAK;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.COPPER_BULB_BREAK;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState block) {
        playSound(ModSoundEvents.BRASS_GOLEM_STEP.get(), 0.35F, 0.9F + random.nextFloat() * 0.2F);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack playerStack = player.getItemInHand(hand);
        // Sneaking with a wrench packs the golem up. The client reports SUCCESS and leaves the
        // real work to the server.
        if (player.isShiftKeyDown() && playerStack.is(ModTags.WRENCHES)) {
            if (level().isClientSide) {
                return InteractionResult.SUCCESS;
            }

            // Everything is handed over before discard(), so the items reach the player even when
            // the inventory is full and they must be dropped.
            giveOrDropToPlayer(player, new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
            if (isNetheritePlated()) {
                giveOrDropToPlayer(player, new ItemStack(Items.NETHERITE_INGOT));
            }
            giveOrDropHeldStack(player);
            level().playSound(null, blockPosition(), SoundEvents.ITEM_PICKUP, SoundSource.NEUTRAL, 0.8F, 0.9F + random.nextFloat() * 0.2F);
            discard();
            return InteractionResult.CONSUME;
        }

        // Only an unplated golem takes an ingot. On a plated golem the ingot falls through to the
        // swap branch below.
        if (playerStack.is(Items.NETHERITE_INGOT) && !isNetheritePlated()) {
            if (level().isClientSide) {
                return InteractionResult.SUCCESS;
            }

            setNetheritePlated(true);
            // Plating makes fireImmune true, so any fire already burning is put out at once.
            clearFire();
            if (!player.getAbilities().instabuild) {
                playerStack.shrink(1);
            }
            level().playSound(null, blockPosition(), SoundEvents.SMITHING_TABLE_USE, SoundSource.NEUTRAL, 0.8F, 1.2F);
            return InteractionResult.CONSUME;
        }

        // An empty hand facing an empty golem has nothing to swap, so the default interaction
        // applies.
        if (playerStack.isEmpty() && !isHoldingItem()) {
            return super.mobInteract(player, hand);
        }

        if (level().isClientSide) {
            return InteractionResult.SUCCESS;
        }

        swapOrTakeHeldItem(player, hand, playerStack);
        level().playSound(null, blockPosition(), SoundEvents.ITEM_PICKUP, SoundSource.NEUTRAL, 0.8F, 0.9F + random.nextFloat() * 0.2F);
        return InteractionResult.CONSUME;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // Death always yields the golem item, followed by whatever stack it carried.
        spawnAtLocation(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        dropHeldStack();
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    public void loadLogisticsFrom(ItemStack stack) {
        logisticsController.loadFrom(BrassGolemItem.getConfiguration(stack));
    }

    /**
     * Reads the synched copy, so it gives the same answer on client and server.
     */
    public ItemStack getHeldStack() {
        return entityData.get(DATA_HELD_STACK);
    }

    public boolean isHoldingItem() {
        return !getHeldStack().isEmpty();
    }

    public boolean isNetheritePlated() {
        return entityData.get(DATA_NETHERITE_PLATED);
    }

    private void setNetheritePlated(boolean netheritePlated) {
        entityData.set(DATA_NETHERITE_PLATED, netheritePlated);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.put("Logistics", logisticsController.copyLogistics());
        // An empty stack is left out of the tag. On load, getCompound then returns an empty tag,
        // and parseOptional turns that into ItemStack.EMPTY.
        if (!heldStack.isEmpty()) {
            tag.put("HeldStack", heldStack.saveOptional(registryAccess()));
        }
        tag.putBoolean("NetheritePlated", isNetheritePlated());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        logisticsController.loadFrom(tag.getCompound("Logistics"));
        setHeldStack(ItemStack.parseOptional(registryAccess(), tag.getCompound("HeldStack")));
        setNetheritePlated(tag.getBoolean("NetheritePlated"));
        // A loaded stack larger than 16 is trimmed to the same limit the swap logic enforces.
        capHeldStack();
    }

    @Override
    public boolean fireImmune() {
        return isNetheritePlated() || super.fireImmune();
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        return false;
    }

    @Override
    public boolean canSwimInFluidType(FluidType type) {
        return false;
    }

    /**
     * Returns the live field, not a copy, so a caller that edits it must trigger a sync, for
     * example through growHeldStack.
     */
    ItemStack carriedStack() {
        return heldStack;
    }

    public void setHeldStack(ItemStack stack) {
        // Copying keeps the caller's stack from aliasing the golem's field.
        heldStack = stack.copy();
        syncHeldStack();
    }

    /**
     * Changes the count in place. A negative amount shrinks the stack.
     */
    void growHeldStack(int amount) {
        heldStack.grow(amount);
        syncHeldStack();
    }

    private void capHeldStack() {
        if (heldStack.getCount() > 16) {
            heldStack.setCount(16);
            syncHeldStack();
        }
    }

    private void dropHeldStack() {
        if (!heldStack.isEmpty()) {
            spawnAtLocation(heldStack.copy());
            setHeldStack(ItemStack.EMPTY);
        }
    }

    private void giveOrDropHeldStack(Player player) {
        if (!heldStack.isEmpty()) {
            ItemStack stack = heldStack.copy();
            setHeldStack(ItemStack.EMPTY);
            giveOrDropToPlayer(player, stack);
        }
    }

    private void giveOrDropToPlayer(Player player, ItemStack stack) {
        if (!stack.isEmpty() && !player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /**
     * Example: the player holds 64 cobblestone and the golem holds 5 iron. The golem takes 16
     * cobblestone, the hand gets the 5 iron, and the other 48 cobblestone go to the inventory or
     * are dropped when it is full. With an empty golem the hand keeps those 48. In creative the
     * hand only changes when the golem held something.
     */
    private void swapOrTakeHeldItem(Player player, InteractionHand hand, ItemStack playerStack) {
        ItemStack previousGolemStack = heldStack.copy();
        ItemStack newGolemStack = ItemStack.EMPTY;
        ItemStack remainder = ItemStack.EMPTY;

        if (!playerStack.isEmpty()) {
            // The golem takes at most 16 items or the item's max stack size, whichever is smaller,
            // so a bucket moves 1 and ender pearls move 16.
            int move = Math.min(playerStack.getCount(), Math.min(playerStack.getMaxStackSize(), 16));
            newGolemStack = playerStack.copyWithCount(move);
            remainder = playerStack.copy();
            remainder.shrink(move);
        }

        setHeldStack(newGolemStack);

        if (player.getAbilities().instabuild) {
            if (!previousGolemStack.isEmpty()) {
                player.setItemInHand(hand, previousGolemStack);
            }
            return;
        }

        if (previousGolemStack.isEmpty()) {
            player.setItemInHand(hand, remainder);
        } else {
            player.setItemInHand(hand, previousGolemStack);
        }

        if (!previousGolemStack.isEmpty() && !remainder.isEmpty() && !player.getInventory().add(remainder)) {
            player.drop(remainder, false);
        }
    }

    private void syncHeldStack() {
        // A fresh copy is published each time so that later in-place edits to heldStack reach
        // clients only through this method.
        entityData.set(DATA_HELD_STACK, heldStack.copy());
    }
}

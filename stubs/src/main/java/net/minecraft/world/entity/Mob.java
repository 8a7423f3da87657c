// Stand-in for Minecraft's mob: keeps its goals; on the server its navigation walks it straight to the target.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    protected final PathNavigation navigation = new PathNavigation();
    private boolean noAi;
    private double walked;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16); }

    public PathNavigation getNavigation() { return navigation; }

    public void setNoAi(boolean noAi) { this.noAi = noAi; }

    public boolean isNoAi() { return noAi; }

    /**
     * Ignored in this stub; Minecraft stores the malus for its pathfinder.
     */
    public void setPathfindingMalus(PathType type, float malus) {
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

    protected SoundEvent getAmbientSound() { return null; }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Moves straight at the target by speed modifier times movement speed per tick, through
     * anything; Minecraft follows a computed path with physics.
     */
    @Override
    protected void aiStep() {
        Vec3 target = navigation.target;
        if (target == null || noAi || level().isClientSide)
            return;
        Vec3 d = target.subtract(position());
        double len = Math.sqrt(d.lengthSqr()), step = Math.min(len, navigation.speedModifier * getAttributeValue(Attributes.MOVEMENT_SPEED));
        if (len > 1e-6) {
            setYRot(yBodyRot = yHeadRot = (float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90F);
            Vec3 p = position().add(d.scale(step / len));
            setPos(p.x, p.y, p.z);
            for (int i = (int) (walked + step) - (int) walked; i > 0; i--)
                playStepSound(blockPosition(), level().getBlockState(blockPosition().below()));
            walked += step;
        }
        if (step >= len)
            navigation.stop();
    }
}

// Stand-in for NeoForge's DeferredSpawnEggItem.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class DeferredSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Colours are dropped; NeoForge keeps them to tint the egg.
     */
    public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * No spawner handling, unlike vanilla eggs.
     */
    public InteractionResult useOn(UseOnContext c) {
        if (!(c.getLevel() instanceof ServerLevel level))
            return InteractionResult.SUCCESS;
        BlockPos clicked = c.getClickedPos();
        BlockPos pos = level.getBlockState(clicked).getCollisionShape(level, clicked).isEmpty() ? clicked : clicked.relative(c.getClickedFace());
        if (type.get().spawn(level, c.getItemInHand(), c.getPlayer(), pos, MobSpawnType.SPAWN_EGG, true, pos != clicked && c.getClickedFace() == Direction.UP) != null
                && (c.getPlayer() == null || !c.getPlayer().getAbilities().instabuild))
            c.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}

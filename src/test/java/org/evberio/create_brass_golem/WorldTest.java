package org.evberio.create_brass_golem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/**
 * Shared set-up: the mod loaded once through the stand-in loader, a server level with a stone
 * floor at y 0, and a player standing on it.
 */
abstract class WorldTest {
    protected final ServerLevel level = new ServerLevel();
    protected final Player player = new Player(level, "tester");

    @BeforeAll
    static void loadMod() {
        ModLoader.load();
    }

    protected WorldTest() {
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-20, 0, -20), new BlockPos(20, 0, 20))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
        // Yaw 0 looks south (+Z); the player stands north of the origin.
        player.moveTo(0.5D, 1.0D, -3.5D, 0.0F, 0.0F);
        level.addFreshEntity(player);
    }

    protected void hold(ItemLike item, int count) {
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}

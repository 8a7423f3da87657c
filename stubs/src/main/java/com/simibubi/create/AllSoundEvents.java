// Stand-in for Create's sound registry.
package com.simibubi.create;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AllSoundEvents {
    public static final SoundEntry STEAM = new SoundEntry("steam"), ITEM_HATCH = new SoundEntry("item_hatch");

    public static class SoundEntry {
        public final SoundEvent event;

        SoundEntry(String name) {
            event = SoundEvent.createVariableRangeEvent(AllBlocks.id(name));
            BuiltInRegistries.SOUND_EVENT.register(AllBlocks.id(name), event);
        }

        public void play(Level level, Player player, double x, double y, double z, float volume, float pitch) {
            // Always plays in the block category, while Create's entries each use the category
            // they were built with.
            level.playSound(player, x, y, z, event, SoundSource.BLOCKS, volume, pitch);
        }

        public void playOnServer(Level level, BlockPos pos) {
            level.playSound(null, pos, event, SoundSource.BLOCKS, 1, 1);
        }
    }
}

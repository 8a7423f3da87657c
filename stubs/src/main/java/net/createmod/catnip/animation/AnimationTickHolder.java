// Stand-in for Catnip's animation tick holder.
package net.createmod.catnip.animation;

import net.minecraft.world.level.Level;

public class AnimationTickHolder {
    public static float getRenderTime(Level level) {
        return level.getGameTime();
    }
}

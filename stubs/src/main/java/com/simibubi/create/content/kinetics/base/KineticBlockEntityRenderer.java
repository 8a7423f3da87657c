// Stand-in for Create's kinetic block entity renderer.
package com.simibubi.create.content.kinetics.base;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.core.*;

public class KineticBlockEntityRenderer {
    public static float getAngleForBe(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
        // Adds no per-position offset, unlike Create.
        return (float) Math.toRadians(AnimationTickHolder.getRenderTime(be.getLevel()) * be.getSpeed() * 0.3f % 360);
    }
}

// Stand-in for Minecraft's path navigation: a straight-line target that its mob walks to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    public Vec3 target;
    public double speedModifier;

    public boolean moveTo(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public void stop() { target = null; }
}

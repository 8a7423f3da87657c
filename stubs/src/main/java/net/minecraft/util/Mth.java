// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static final float RAD_TO_DEG = 180.0F / (float) Math.PI;

    /**
     * Exact Math.sin, unlike Minecraft's lookup table.
     */
    public static float sin(float f) { return (float) Math.sin(f); }

    public static float cos(float f) { return (float) Math.cos(f); }

    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static float wrapDegrees(float f) {
        float r = f % 360;
        return r >= 180 ? r - 360 : r < -180 ? r + 360 : r;
    }
}

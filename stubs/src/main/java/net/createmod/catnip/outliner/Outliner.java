// Stand-in for Catnip's outliner.
package net.createmod.catnip.outliner;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Outliner {
    private static final Outliner INSTANCE = new Outliner();
    private final Map<Object, Outline> outlines = new LinkedHashMap<>();

    public static Outliner getInstance() {
        return INSTANCE;
    }

    public Outline showAABB(Object key, AABB box) {
        // Outlines stay until replaced here; in Catnip they expire unless shown again each tick.
        Outline outline = outlines.computeIfAbsent(key, k -> new Outline());
        outline.box = box;
        return outline;
    }

    public Map<Object, Outline> getOutlines() {
        return outlines;
    }

    public static class Outline {
        private AABB box;
        private int color = 0xFFFFFF;
        private float lineWidth = 1 / 32f;

        public Outline colored(int color) {
            this.color = color;
            return this;
        }

        public Outline lineWidth(float width) {
            lineWidth = width;
            return this;
        }

        public AABB getBox() {
            return box;
        }

        public int getColor() {
            return color;
        }

        public float getLineWidth() {
            return lineWidth;
        }
    }
}

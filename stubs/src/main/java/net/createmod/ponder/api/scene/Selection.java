// Stand-in for Ponder's block selection.
package net.createmod.ponder.api.scene;

import java.util.*;
import net.minecraft.core.BlockPos;

public class Selection {
    public final Set<BlockPos> positions = new LinkedHashSet<>();

    public Selection add(Selection other) {
        Selection sum = new Selection();
        sum.positions.addAll(positions);
        sum.positions.addAll(other.positions);
        return sum;
    }
}

// Stand-in for Ponder's ticking instruction.
package net.createmod.ponder.foundation.instruction;

import net.createmod.ponder.foundation.PonderScene;

/**
 * Counts remainingTicks down to zero, calling firstTick once; zero ticks completes immediately.
 */
public abstract class TickingInstruction {
    protected final boolean blocking;
    protected final int totalTicks;
    protected int remainingTicks;

    public TickingInstruction(boolean blocking, int ticks) {
        this.blocking = blocking;
        totalTicks = remainingTicks = ticks;
    }

    protected void firstTick(PonderScene scene) {
    }

    public void tick(PonderScene scene) {
        if (remainingTicks == totalTicks)
            firstTick(scene);
        if (remainingTicks > 0)
            remainingTicks--;
    }

    public boolean isComplete() {
        return remainingTicks <= 0;
    }

    public boolean isBlocking() {
        return blocking;
    }
}

// Stand-in for the loader's client setup event.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here; NeoForge returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) { work.add(task); }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}

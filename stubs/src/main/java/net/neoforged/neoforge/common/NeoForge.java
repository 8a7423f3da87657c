// Stand-in for NeoForge's NeoForge holder of the game bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;

public class NeoForge {
    public static final IEventBus EVENT_BUS = ModLoader.newBus();
}

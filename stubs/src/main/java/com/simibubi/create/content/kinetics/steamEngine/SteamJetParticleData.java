// Stand-in for Create's steam jet particle options.
package com.simibubi.create.content.kinetics.steamEngine;

import com.simibubi.create.AllBlocks;
import net.minecraft.core.particles.*;

public record SteamJetParticleData(float spin) implements ParticleOptions {
    public static final ParticleType<SteamJetParticleData> TYPE = new ParticleType<>(AllBlocks.id("steam_jet"));

    public ParticleType<?> getType() {
        return TYPE;
    }
}

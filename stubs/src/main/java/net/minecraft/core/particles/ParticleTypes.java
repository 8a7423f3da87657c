// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/**
 * Only heart and totem particles exist.
 */
public final class ParticleTypes {
    public static final SimpleParticleType HEART = of("heart");
    public static final SimpleParticleType TOTEM_OF_UNDYING = of("totem_of_undying");

    private static SimpleParticleType of(String path) {
        return new SimpleParticleType(ResourceLocation.withDefaultNamespace(path));
    }
}

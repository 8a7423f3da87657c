/*
 * Shared resource identifiers: two fixed ones in Create's namespace, for its wrench item and glue
 * texture, and a helper that builds ids in this mod's namespace.
 */
package org.evberio.create_brass_golem;

import net.minecraft.resources.ResourceLocation;

public final class ModResourceLocations {
    public static final ResourceLocation CREATE_WRENCH =
            ResourceLocation.fromNamespaceAndPath("create", "wrench");
    public static final ResourceLocation GLUE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("create", "textures/special/glue.png");

    private ModResourceLocations() {
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(CreateBrassGolem.MODID, path);
    }
}

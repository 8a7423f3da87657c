// Stand-in for Create's Ponder tags.
package com.simibubi.create.infrastructure.ponder;

import net.minecraft.resources.ResourceLocation;

public class AllCreatePonderTags {
    public static final ResourceLocation LOGISTICS = ResourceLocation.fromNamespaceAndPath("create", "logistics"),
            DECORATION = ResourceLocation.fromNamespaceAndPath("create", "decoration"),
            KINETIC_SOURCES = ResourceLocation.fromNamespaceAndPath("create", "kinetic_sources");
}

/*
 * Registers four Ponder storyboards with Create's Ponder system. Each one pairs a scene id, a
 * schematic from Create's own namespace, a scene method from BrassGolemPonderScenes and one or
 * more Create ponder tags. getModId ties the plugin to the mod id defined in CreateBrassGolem.
 */
package org.evberio.create_brass_golem.client.ponder;

import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.ModResourceLocations;

public class BrassGolemPonderPlugin implements PonderPlugin {

    /**
     * These schematics belong to Create's namespace and give each storyboard its starting
     * structure. The scene methods then place their own blocks on top of that structure.
     */
    private static final ResourceLocation CREATE_DEPOT_SCHEMATIC =
            ResourceLocation.fromNamespaceAndPath("create", "depot");

    private static final ResourceLocation CREATE_SHAFT_SCHEMATIC =
            ResourceLocation.fromNamespaceAndPath("create", "shaft/relay");

    private static final ResourceLocation CREATE_FUNNEL_SCHEMATIC =
            ResourceLocation.fromNamespaceAndPath("create", "funnels/intro");

    @Override
    public String getModId() {
        return CreateBrassGolem.MODID;
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        helper.addStoryBoard(
                ModResourceLocations.id("brass_golem_statue"),
                CREATE_DEPOT_SCHEMATIC,
                BrassGolemPonderScenes::statue,
                AllCreatePonderTags.LOGISTICS,
                AllCreatePonderTags.DECORATION
        );

        helper.addStoryBoard(
                ModResourceLocations.id("golem_wheel_block"),
                CREATE_SHAFT_SCHEMATIC,
                BrassGolemPonderScenes::golemWheel,
                AllCreatePonderTags.KINETIC_SOURCES
        );

        helper.addStoryBoard(
                ModResourceLocations.id("brass_golem"),
                CREATE_FUNNEL_SCHEMATIC,
                BrassGolemPonderScenes::brassGolem,
                AllCreatePonderTags.LOGISTICS
        );

        // This storyboard reuses the "brass_golem" id and schematic, so it lands under the same
        // ponder entry as the one above. orderAfter names the scene id that brassGolem sets
        // through title, so plating is shown after golem logistics.
        helper.addStoryBoard(
                ModResourceLocations.id("brass_golem"),
                CREATE_FUNNEL_SCHEMATIC,
                BrassGolemPonderScenes::brassGolemNetherite,
                AllCreatePonderTags.LOGISTICS
        ).orderAfter("brass_golem");
    }
}

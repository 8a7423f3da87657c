// Stand-in for Ponder's storyboard entry.
package net.createmod.ponder.foundation;

import java.util.List;
import net.createmod.ponder.api.scene.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds a storyboard with its component, schematic and tags; orderAfter only stores an id and
 * returns this for chaining.
 */
public class PonderStoryBoardEntry {
    public interface PonderStoryBoard {
        void program(SceneBuilder scene, SceneBuildingUtil util);
    }

    private final ResourceLocation component, schematic;
    private final PonderStoryBoard board;
    private final List<ResourceLocation> tags;
    private String orderAfter;

    public PonderStoryBoardEntry(ResourceLocation component, ResourceLocation schematic, PonderStoryBoard board, List<ResourceLocation> tags) {
        this.component = component;
        this.schematic = schematic;
        this.board = board;
        this.tags = tags;
    }

    public PonderStoryBoardEntry orderAfter(String id) {
        orderAfter = id;
        return this;
    }

    public ResourceLocation getComponent() {
        return component;
    }

    public ResourceLocation getSchematicLocation() {
        return schematic;
    }

    public PonderStoryBoard getBoard() {
        return board;
    }

    public List<ResourceLocation> getTags() {
        return tags;
    }

    public String getOrderAfter() {
        return orderAfter;
    }
}

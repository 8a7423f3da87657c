// Stand-in for Ponder's scene registration helper.
package net.createmod.ponder.api.registration;

import java.util.List;
import net.createmod.ponder.foundation.*;
import net.minecraft.resources.ResourceLocation;

public class PonderSceneRegistrationHelper<T> {
    public PonderStoryBoardEntry addStoryBoard(T component, ResourceLocation schematic, PonderStoryBoardEntry.PonderStoryBoard board, ResourceLocation... tags) {
        PonderStoryBoardEntry entry = new PonderStoryBoardEntry((ResourceLocation) component, schematic, board, List.of(tags));
        PonderIndex.getStoryBoards().add(entry);
        return entry;
    }
}

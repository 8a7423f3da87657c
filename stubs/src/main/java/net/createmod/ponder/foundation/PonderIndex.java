// Stand-in for Ponder's index of plugins and storyboards.
package net.createmod.ponder.foundation;

import java.util.*;
import net.createmod.ponder.api.registration.*;

/**
 * addPlugin discards scenes, so getStoryBoards stays empty.
 */
public class PonderIndex {
    private static final List<PonderStoryBoardEntry> STORY_BOARDS = new ArrayList<>();

    public static void addPlugin(PonderPlugin plugin) {
        plugin.registerScenes(new PonderSceneRegistrationHelper<>());
    }

    public static List<PonderStoryBoardEntry> getStoryBoards() {
        return STORY_BOARDS;
    }
}

// Stand-in for Ponder's scene: runs a storyboard on a client-side level.
package net.createmod.ponder.foundation;

import java.util.*;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Runs a storyboard at once on a 5x5 stone floor. Each step ticks a copy of the active list,
 * dropping finished instructions, then the level; run steps until none remain, and add steps until
 * a blocking instruction ends. Logged strings gain a tick prefix.
 */
public class PonderScene {
    public final Level level = new Level(true);
    public final String namespace;
    public final List<Object> instructions = new ArrayList<>();
    public final Set<BlockPos> shown = new LinkedHashSet<>();
    public final List<TickingInstruction> active = new ArrayList<>();
    private final Map<ElementLink<?>, Object> elements = new HashMap<>();
    public String id, title;
    public int ticks;

    public PonderScene(String namespace) {
        this.namespace = namespace;
        for (int x = 0; x < 5; x++)
            for (int z = 0; z < 5; z++)
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
    }

    public static PonderScene run(PonderStoryBoardEntry entry) {
        PonderScene scene = new PonderScene(entry.getComponent().getNamespace());
        entry.getBoard().program(new SceneBuilder(scene), new SceneBuildingUtil());
        while (!scene.active.isEmpty())
            scene.step();
        return scene;
    }

    public void step() {
        ticks++;
        for (TickingInstruction i : new ArrayList<>(active)) {
            i.tick(this);
            if (i.isComplete())
                active.remove(i);
        }
        level.tick();
    }

    public void add(TickingInstruction i) {
        active.add(i);
        while (i.isBlocking() && active.contains(i))
            step();
    }

    public <T> ElementLink<T> link(T element) {
        ElementLink<T> link = new ElementLink<>();
        elements.put(link, element);
        return link;
    }

    @SuppressWarnings("unchecked")
    public <T> T resolve(ElementLink<T> link) {
        return (T) elements.get(link);
    }

    public void log(Object o) {
        instructions.add(o instanceof String ? ticks + " " + o : o);
    }

    public String sharedText(String key) {
        return Component.translatable(namespace + ".ponder.shared." + key).getString();
    }

    public Level getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getTicks() {
        return ticks;
    }

    public List<Object> getInstructions() {
        return instructions;
    }

    public List<String> getTexts() {
        return instructions.stream().filter(o -> o instanceof SceneBuilder.Text).map(o -> ((SceneBuilder.Text) o).text).toList();
    }
}

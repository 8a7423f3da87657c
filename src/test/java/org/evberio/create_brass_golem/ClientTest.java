/*
 * Client-side tests that tick the local player and check the outlines drawn for a held brass golem
 * item, plus the Ponder storyboards and their English text. hold puts a configured item in hand,
 * draw sets the crosshair and clears the outlines before ticking the player, and shown formats one
 * outline's box and colour. Each check therefore has to call draw before shown, since shown reads
 * whatever the last tick drew. 7fcde0 is the valid (blue) colour and ff5555 the invalid (red) one.
 */
package org.evberio.create_brass_golem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.createmod.catnip.outliner.Outliner;
import net.createmod.ponder.foundation.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.*;
import org.evberio.create_brass_golem.registry.ModItems;
import org.junit.jupiter.api.Test;

class ClientTest extends WorldTest {
    private static final String PREVIEW = "brass_golem_pickup_preview";
    /**
     * A live view of the Outliner's map, so after a tick it holds exactly what that tick drew.
     */
    private final Map<Object, Outliner.Outline> outlines = Outliner.getInstance().getOutlines();

    {
        // Runs for each test instance, so the test's player is the client player before any test
        // starts.
        Minecraft.getInstance().player = player;
    }

    private void hold(ItemLike item, Object... setup) {
        player.setItemInHand(InteractionHand.MAIN_HAND, GolemTest.configured(item, setup));
    }

    private void draw(BlockPos crosshair) {
        // A null crosshair means no hit result; otherwise the hit is on the top face at the
        // block's centre.
        Minecraft.getInstance().hitResult = crosshair == null ? null : new BlockHitResult(Vec3.atCenterOf(crosshair), Direction.UP, crosshair, false);
        // Clearing first stops an outline left from an earlier tick from passing a check.
        outlines.clear();
        player.tick();
    }

    private String shown(String key) {
        AABB b = outlines.get(key).getBox();
        // The box covers whole blocks, so its max is one past the last block; block (3,0,-5) with
        // corner (0,0,0) prints 0 0 -5 4 1 1.
        return String.format("%.0f %.0f %.0f %.0f %.0f %.0f %x", b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ, outlines.get(key).getColor());
    }

    @Test
    void previewFollowsCrosshairBlueOrRed() {
        hold(ModItems.BRASS_GOLEM_ITEM.get(), "PickupCorner", new BlockPos(0, 0, 0), "Deposit", new BlockPos(0, 0, -20));
        // The area (0,0,-5) to (3,0,0) is 4 by 6 on one level, and the deposit at z -20 is 15 from
        // its nearest block at z -5, so it is valid.
        draw(new BlockPos(3, 0, -5));
        assertEquals("0 0 -5 4 1 1 7fcde0", shown(PREVIEW));
        assertEquals("0 0 -20 1 1 -19 ddc166", shown("brass_golem_deposit"));
        draw(new BlockPos(3, 1, -5));
        // The corners are on different Y levels, so the box spans y 0 to 2 and shows as invalid.
        assertEquals("0 0 -5 4 2 1 ff5555", shown(PREVIEW));
        draw(new BlockPos(16, 0, -5));
        // X from 0 to 16 is 17 blocks wide, over the limit of 16.
        assertEquals("0 0 -5 17 1 1 ff5555", shown(PREVIEW));
        draw(new BlockPos(3, 0, 3));
        // With the area at z 0 to 3 the deposit is 20 blocks from its nearest block, beyond 16.
        assertEquals("0 0 0 4 1 4 ff5555", shown(PREVIEW));
        draw(null);
        // With no crosshair the preview shrinks to the corner alone, still 20 from the deposit and
        // so invalid.
        assertEquals("0 0 0 1 1 1 ff5555", shown(PREVIEW));
    }

    @Test
    void finishedAreaBlueOnlyForLocalPlayerAndItem() {
        Object[] setup = {"PickupMin", new BlockPos(1, 0, 1), "PickupMax", new BlockPos(3, 0, 4)};
        hold(ModItems.BRASS_GOLEM_ITEM.get(), setup);
        draw(null);
        assertEquals(Set.of("brass_golem_pickup_area"), outlines.keySet());
        // A finished area with no deposit draws only the area key; (1,0,1) to (3,0,4) shows as 1 0
        // 1 4 1 5.
        assertEquals("1 0 1 4 1 5 7fcde0", shown("brass_golem_pickup_area"));
        // The ticking player is no longer the client player, so nothing is drawn.
        Minecraft.getInstance().player = new Player(level, "other");
        draw(null);
        assertTrue(outlines.isEmpty());
        Minecraft.getInstance().player = player;
        // The same data on a copper ingot draws nothing either.
        hold(Items.COPPER_INGOT, setup);
        draw(null);
        assertTrue(outlines.isEmpty());
    }

    @Test
    void ponderScenesRegisteredAndRunInEnglish() {
        var boards = PonderIndex.getStoryBoards();
        // Each line is scene path, schematic, tags and ordering; the second golem scene is ordered
        // after the first.
        assertEquals(List.of("brass_golem_statue create:depot [create:logistics, create:decoration] null",
                "golem_wheel_block create:shaft/relay [create:kinetic_sources] null",
                "brass_golem create:funnels/intro [create:logistics] null",
                "brass_golem create:funnels/intro [create:logistics] brass_golem"),
                boards.stream().map(b -> b.getComponent().getPath() + " " + b.getSchematicLocation() + " " + b.getTags() + " " + b.getOrderAfter()).toList());
        String[] lastTexts = {"Use a Totem of Undying on the statue to awaken a Brass Golem", "Right-click with a Wrench to turn the wheel",
            "Sneak and right-click with a Wrench to pick the golem up", "A Netherite Ingot plates the golem, making it fire immune"};
        int[] textCounts = {5, 3, 6, 1};
        for (int i = 0; i < 4; i++) {
            var texts = PonderScene.run(boards.get(i)).getTexts();
            assertEquals(textCounts[i], texts.size());
            assertEquals(lastTexts[i], texts.get(texts.size() - 1));
            // A text still holding ".ponder." would be a raw translation key shown instead of
            // English.
            assertTrue(texts.stream().noneMatch(t -> t.contains(".ponder.")));
        }
    }
}

/*
 * Drives the golem item through player clicks: a left-click on a block sets the deposit, a
 * right-click on a block sets pickup corners and gives a chat message for each rejection, a
 * sneaking use in air clears an unfinished corner, and a sneaking right-click spawns a golem
 * carrying the setup. stored reads one key from the held item's configuration, or null when it is
 * absent, and click uses the item on a block's top face and returns the last chat message. The
 * last test checks the size and range rules of BrassGolemLogistics directly.
 */
package org.evberio.create_brass_golem;

import static net.minecraft.core.Direction.UP;
import static org.evberio.create_brass_golem.BrassGolemLogistics.*;
import static org.evberio.create_brass_golem.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.item.BrassGolemItem;
import org.junit.jupiter.api.Test;

class GolemItemTest extends WorldTest {
    private static final BlockPos O = p(0, 0, 0);

    private static BlockPos p(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private BlockPos stored(String key) {
        var setup = BrassGolemItem.getConfiguration(player.getMainHandItem());
        return hasPos(setup, key) ? getPos(setup, key) : null;
    }

    private String click(BlockPos pos) {
        player.useItemOn(pos, UP);
        return player.getLastMessage();
    }

    @Test
    void pickupAreaAndDepositSetup() {
        hold(BRASS_GOLEM_ITEM.get(), 1);
        // The deposit at (-20,0,0) is set before any corner.
        player.leftClickBlock(p(-20, 0, 0), UP);
        assertEquals("First corner set, now click the opposite corner", click(O));
        // A rejected second corner keeps the first, so the next clicks still pair with the origin.
        assertEquals("Both corners must be on the same Y level", click(p(3, 1, 3)));
        assertEquals("Pickup area too large (at most 16 x 16 blocks)", click(p(16, 0, 0)));
        // The area (0,0,0) to (3,0,3) is nearest the deposit at (0,0,0), 20 blocks away.
        assertEquals("Pickup area too far from the deposit target", click(p(3, 0, 3)));
        // The area from x -4 to 0 is exactly 16 from the deposit, and equal counts as in range.
        assertEquals("Pickup area set", click(p(-4, 0, 3)));
        // The corners come back sorted into min and max, and the unfinished corner is removed.
        assertEquals(List.of(p(-4, 0, 0), p(0, 0, 3)), List.of(stored("PickupMin"), stored("PickupMax")));
        assertNull(stored("PickupCorner"));
        // The click still returns true, but (0,0,20) is 17 from the area's nearest block (0,0,3),
        // so the old deposit stays.
        assertTrue(player.leftClickBlock(p(0, 0, 20), UP));
        assertEquals("Deposit target too far from the pickup area", player.getLastMessage());
        assertEquals(p(-20, 0, 0), stored("Deposit"));
        // (0,0,19) is exactly 16 away, so it is accepted.
        assertTrue(player.leftClickBlock(p(0, 0, 19), UP));
        assertEquals(p(0, 0, 19), stored("Deposit"));
    }

    @Test
    void unfinishedCornerClearing() {
        hold(BRASS_GOLEM_ITEM.get(), 1);
        player.leftClickBlock(O, UP);
        click(O);
        player.setShiftKeyDown(true);
        player.useItemInAir();
        assertEquals("Unfinished selection cleared", player.getLastMessage());
        assertNull(stored("PickupCorner"));
        // Clearing removes only the corner; the deposit set at the origin stays.
        assertEquals(O, stored("Deposit"));
        player.setShiftKeyDown(false);
        // Switching the hotbar away and back clears an unfinished corner for a logged-in player,
        // but after logging out the corner survives.
        for (boolean loggedOut : new boolean[] {false, true}) {
            click(O);
            // One tick while the item is still selected comes before the slot switch.
            player.tick();
            if (loggedOut)
                player.logOut();
            player.getInventory().selected = 1;
            player.tick();
            player.getInventory().selected = 0;
            assertEquals(loggedOut, stored("PickupCorner") != null);
        }
    }

    @Test
    void spawning() {
        hold(BRASS_GOLEM_ITEM.get(), 2);
        player.leftClickBlock(p(9, 0, 9), UP);
        player.setShiftKeyDown(true);
        // Without sneaking the same click would pick a corner; sneaking spawns a golem above the
        // clicked block and uses up one item.
        click(O);
        assertEquals(1, player.getMainHandItem().getCount());
        level.setBlock(p(2, 1, 2), Blocks.SHORT_GRASS.defaultBlockState(), 3);
        // Clicking the grass itself spawns at (2,1,2), in the grass block's place rather than
        // above it.
        click(p(2, 1, 2));
        hold(BRASS_GOLEM_SPAWN_EGG.get(), 1);
        click(p(5, 0, 5));
        // The first entity is skipped; the three after it are the spawned golems in order.
        var golems = level.getEntities().subList(1, 4);
        assertInstanceOf(BrassGolemEntity.class, golems.get(2));
        assertEquals(List.of(p(0, 1, 0), p(2, 1, 2), p(5, 1, 5)), golems.stream().map(e -> e.blockPosition()).toList());
        // The golem's saved Logistics tag carries the deposit from the item that spawned it.
        assertEquals(p(9, 0, 9), getPos(golems.get(0).saveWithoutId(new CompoundTag()).getCompound("Logistics"), "Deposit"));
    }

    @Test
    void areaSizeAndDepositRange() {
        // (0,0,0) to (15,9,-15) is 16 by 16 and the Y difference is ignored, so it is valid.
        assertTrue(isAreaSizeValid(O, p(15, 9, -15)));
        assertFalse(isAreaSizeValid(O, p(16, 0, 0)));
        assertFalse(isAreaSizeValid(p(0, 0, -16), O));
        // Against the area (0,0,0) to (3,0,3): (19,0,0) is 16 away, (1,16,1) is 16 above, and
        // (14,0,14) has 11²+11² = 242 ≤ 256.
        for (BlockPos in : List.of(p(19, 0, 0), p(1, 16, 1), p(14, 0, 14), O))
            assertTrue(isDepositInRange(in, O, p(3, 0, 3)));
        // (20,0,0) and (1,-17,1) are 17 away, and (15,0,15) gives 12²+12² = 288 > 256.
        for (BlockPos out : List.of(p(20, 0, 0), p(1, -17, 1), p(15, 0, 15)))
            assertFalse(isDepositInRange(out, O, p(3, 0, 3)));
    }
}

/*
 * Drives a brass golem through pickup and deposit jobs in a test level and checks where items end
 * up. Each test builds blocks or item drops, then loads a logistics configuration from a
 * configured golem item and ticks the level. The configuration comes either from setUp, with a
 * pickup box from (-4,0,-4) to (4,0,4) and a deposit position, or from place, with only a deposit
 * block that has a chest behind it. Assertions read inventory counts, held stacks, block states
 * and the level's event log.
 */
package org.evberio.create_brass_golem;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.*;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.content.logistics.funnel.*;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlock;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModItems;
import org.junit.jupiter.api.Test;

class LogisticsTest extends WorldTest {
    /**
     * CHEST sits at z -6, outside the pickup box that setUp configures, and AT is where place puts
     * the deposit block under test.
     */
    private static final BlockPos CHEST = new BlockPos(0, 1, -6), AT = new BlockPos(0, 1, 0);
    /**
     * A field initializer runs after WorldTest's constructor, so level already has its floor and
     * player when the golem is spawned, and JUnit's per-test instance gives each test its own
     * golem.
     */
    private final BrassGolemEntity golem = GolemTest.spawn(level);
    /**
     * Filled only by place, with the chest south of the deposit block; it stays null in the tests
     * that use setUp.
     */
    private ItemStackHandler target;

    private void setUp(BlockPos deposit) {
        // The deposit may be null, as in waitsHoldingTheStackWithoutADeposit, which leaves the
        // golem nowhere to unload.
        golem.loadLogisticsFrom(GolemTest.configured(ModItems.BRASS_GOLEM_ITEM.get(),
                "PickupMin", new BlockPos(-4, 0, -4), "PickupMax", new BlockPos(4, 0, 4), "Deposit", deposit));
    }

    private ItemEntity drop(double x, int count) {
        // Copper ingots are spawned at height 1, just above the stone floor, and at z 0.5, so only
        // x varies between drops.
        var item = new ItemEntity(level, x, 1, 0.5, new ItemStack(Items.COPPER_INGOT, count));
        level.addFreshEntity(item);
        return item;
    }

    private String untilDeposited(ItemStackHandler out) {
        int ticks = 0;
        // ticks++ < 300 is tested before each tick, so at most 300 ticks run, and the loop stops
        // as soon as slot 0 of the output holds anything.
        while (out.getStackInSlot(0).isEmpty() && ticks++ < 300) {
            level.tick();
        }
        // ItemStack.toString gives the count and the item id, so an empty slot reads "0
        // minecraft:air", which neverTakesFromABelt expects.
        return out.getStackInSlot(0).toString();
    }

    private void place(BlockState deposit) {
        level.setBlock(AT, deposit, 3);
        // The chest at (0,1,1) lies directly south of AT, and the hatch tests turn the hatch south
        // toward it.
        target = GolemTest.chest(level, new BlockPos(0, 1, 1));
        // Only Deposit is configured here, with no pickup box, so these tests feed the golem by
        // setting its held stack in left.
        golem.loadLogisticsFrom(GolemTest.configured(ModItems.BRASS_GOLEM_ITEM.get(), "Deposit", AT));
    }

    private int left(ItemLike item, int count) {
        golem.setHeldStack(new ItemStack(item, count));
        // Ten ticks is the window for handing the stack over, and the count still held afterwards
        // is returned: 0 means the deposit took everything, and the original count means it
        // refused.
        tick(10);
        return golem.getHeldStack().getCount();
    }

    @Test
    void carriesNearestSixteenToTheChest() {
        var out = GolemTest.chest(level, CHEST);
        var near = drop(2.5, 20);
        var far = new ItemEntity(level, -2.5, 1, 0.5, new ItemStack(Items.COBBLESTONE, 5));
        level.addFreshEntity(far);
        setUp(CHEST);
        // The golem brings 16 of the 20 copper ingots, and the next line checks that 4 stay in the
        // near drop and that all 5 cobblestone stay put.
        assertEquals("16 minecraft:copper_ingot", untilDeposited(out));
        assertEquals(List.of(4, 5), List.of(near.getItem().getCount(), far.getItem().getCount()));
        // Vanilla chests send block event 1 with their viewer count as the value: 1 shows the lid
        // opened for the deposit, and 0 must be absent at first and appear within 20 more ticks.
        assertTrue(level.log.contains("blockEvent 0, 1, -6 1 1"));
        assertFalse(level.log.contains("blockEvent 0, 1, -6 1 0"));
        tick(20);
        assertTrue(level.log.contains("blockEvent 0, 1, -6 1 0"));
    }

    @Test
    void takesFromAnInventoryInTheArea() {
        var out = GolemTest.chest(level, CHEST);
        // The source chest replaces a floor block at y 0, inside the pickup box, and 16 of its 20
        // iron ingots are moved, leaving 4.
        var source = GolemTest.chest(level, new BlockPos(3, 0, 0));
        source.insertItem(0, new ItemStack(Items.IRON_INGOT, 20), false);
        setUp(CHEST);
        assertEquals("16 minecraft:iron_ingot", untilDeposited(out));
        assertEquals(4, source.getStackInSlot(0).getCount());
    }

    @Test
    void neverTakesFromABelt() {
        var out = GolemTest.chest(level, CHEST);
        BlockPos belt = new BlockPos(2, 0, 0);
        // The belt lies in the pickup box and holds 10 ingots through its depot block entity, yet
        // the output stays empty for all 300 ticks and the belt keeps all 10.
        level.setBlock(belt, AllBlocks.BELT.getDefaultState(), 3);
        ((DepotBlockEntity) level.getBlockEntity(belt)).setHeldItem(new ItemStack(Items.IRON_INGOT, 10));
        setUp(CHEST);
        assertEquals("0 minecraft:air", untilDeposited(out));
        assertEquals(10, ((DepotBlockEntity) level.getBlockEntity(belt)).getHeldItem().getCount());
    }

    @Test
    void waitsHoldingTheStackWithoutADeposit() {
        drop(2.5, 10);
        var other = drop(-2.5, 10);
        // With no deposit the golem takes one drop of 10 and keeps holding it for 200 ticks, and
        // the second drop at x -2.5 is not picked up.
        setUp(null);
        tick(200);
        assertEquals(10, golem.getHeldStack().getCount());
        assertEquals(10, other.getItem().getCount());
    }

    @Test
    void hatchOpensAndFeedsTheBlockItFaces() {
        // All 5 ingots pass through the hatch into the chest and the hatch's OPEN property turns
        // true. The log must show the hatch sound, a tick scheduled at the hatch 10 ticks ahead
        // and the chest lid opening.
        place(AllBlocks.ITEM_HATCH.getDefaultState().setValue(ItemHatchBlock.FACING, Direction.SOUTH));
        assertEquals(0, left(Items.COPPER_INGOT, 5));
        assertEquals(5, target.getStackInSlot(0).getCount());
        assertTrue(level.getBlockState(AT).getValue(ItemHatchBlock.OPEN));
        assertTrue(level.log.containsAll(List.of("sound create:item_hatch", "scheduleTick 0, 1, 0 10", "blockEvent 0, 1, 1 1 1")));
    }

    @Test
    void hatchFiltersAndTakesContainerSafeOrPackages() {
        place(AllBlocks.ITEM_HATCH.getDefaultState().setValue(ItemHatchBlock.FACING, Direction.SOUTH));
        var filter = BlockEntityBehaviour.get(level, AT, FilteringBehaviour.TYPE);
        // With an iron filter, copper is refused and iron accepted. After the filter is cleared,
        // an item reporting that it cannot fit inside container items is refused, while a
        // cardboard package is still taken.
        filter.setFilter(new ItemStack(Items.IRON_INGOT));
        assertEquals(5, left(Items.COPPER_INGOT, 5));
        assertEquals(0, left(Items.IRON_INGOT, 5));
        filter.setFilter(ItemStack.EMPTY);
        assertEquals(1, left(new Item(new Item.Properties()) {
            @Override
            public boolean canFitInsideContainerItems() {
                return false;
            }
        }, 1));
        assertEquals(0, left(AllItems.CARDBOARD_PACKAGE.get(), 1));
    }

    @Test
    void funnelRefusesWhenPoweredExtractingOrPushing() {
        // The funnel first passes 5 ingots into the chest. Each of the three refusing states then
        // replaces it at AT and must leave the golem holding all 5, and a pulling belt funnel
        // accepts again.
        BlockState funnel = AllBlocks.BRASS_FUNNEL.getDefaultState().setValue(FunnelBlock.FACING, Direction.NORTH);
        BlockState beltFunnel = AllBlocks.BRASS_BELT_FUNNEL.getDefaultState().setValue(FunnelBlock.FACING, Direction.NORTH);
        place(funnel);
        assertEquals(0, left(Items.COPPER_INGOT, 5));
        assertEquals(5, target.getStackInSlot(0).getCount());
        for (BlockState refusing : List.of(funnel.setValue(AbstractFunnelBlock.POWERED, true), funnel.setValue(FunnelBlock.EXTRACTING, true),
                beltFunnel.setValue(BeltFunnelBlock.SHAPE, BeltFunnelBlock.Shape.PUSHING))) {
            level.setBlock(AT, refusing, 3);
            assertEquals(5, left(Items.COPPER_INGOT, 5));
        }
        level.setBlock(AT, beltFunnel.setValue(BeltFunnelBlock.SHAPE, BeltFunnelBlock.Shape.PULLING), 3);
        assertEquals(0, left(Items.COPPER_INGOT, 5));
    }
}

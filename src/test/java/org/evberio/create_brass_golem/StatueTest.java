/*
 * Tests the brass golem statue block through a player standing north of it. The tests cover
 * placing it from the floor, putting items on its display and taking them back, picking it up with
 * a wrench, dropping its contents on break, turning it into a golem with a totem, and rendering
 * it. Each action is a useItemOn on the statue's north face, and use reports the hand count next
 * to the displayed count, or "gone" once no statue block entity remains.
 */
package org.evberio.create_brass_golem;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.evberio.create_brass_golem.block.BrassGolemStatueBlock;
import org.evberio.create_brass_golem.block.entity.BrassGolemStatueBlockEntity;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModItems;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class StatueTest extends WorldTest {
    /**
     * One block above the floor: statue() clicks the top of the floor block below, so the statue
     * lands here.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 0);

    // placed by the player looking south
    private BrassGolemStatueBlockEntity statue() {
        hold(ModItems.BRASS_GOLEM_STATUE_ITEM.get(), 1);
        player.useItemOn(POS.below(), UP);
        return (BrassGolemStatueBlockEntity) level.getBlockEntity(POS);
    }

    // "<in hand> | <shown>"
    private String use(Item item, int count) {
        hold(item, count);
        player.useItemOn(POS, NORTH);
        // The displayed count comes from the block entity, or "gone" when POS no longer holds a
        // statue block entity, as after wrenching or awakening.
        return player.getMainHandItem().getCount() + " | " + (level.getBlockEntity(POS) instanceof BrassGolemStatueBlockEntity s ? s.getDisplayedStack().getCount() : "gone");
    }

    @Test
    void placeShowTakeBackAndPickUp() {
        statue();
        // The player faces south, so the placed statue faces north, back toward the player.
        assertEquals(NORTH, level.getBlockState(POS).getValue(BrassGolemStatueBlock.FACING));
        // With 70 copper in hand, 64 go on display and 6 stay in hand, and an empty hand then
        // takes all 64 back.
        assertEquals("6 | 64", use(COPPER_INGOT, 70));
        assertEquals("64 | 0", use(AIR, 0));
        player.getAbilities().instabuild = true;
        // In creative mode, showing 3 iron does not use up the 3 in hand.
        assertEquals("3 | 3", use(IRON_INGOT, 3));
        player.setShiftKeyDown(true);
        // Sneak-using a wrench removes the statue, keeps the single wrench in hand and puts the
        // statue item in inventory slot 1.
        assertEquals("1 | gone", use(AllItems.WRENCH.get(), 1));
        assertTrue(player.getInventory().items.get(1).is(ModItems.BRASS_GOLEM_STATUE_ITEM.get()));
    }

    @Test
    void breakingDropsItAndWhatAHopperPutIn() {
        statue();
        // Inserts 5 copper through the block's item handler from above, as a hopper would, then
        // breaks the block with drops.
        level.getCapability(Capabilities.ItemHandler.BLOCK, POS, UP).insertItem(0, new ItemStack(COPPER_INGOT, 5), false);
        level.destroyBlock(POS, true);
        // skip(1) passes over the player, which WorldTest added first, and the statue item must
        // drop before the inserted copper.
        assertEquals("[1 create_brass_golem:brass_golem_statue, 5 minecraft:copper_ingot]",
                level.getEntities().stream().skip(1).map(e -> ((ItemEntity) e).getItem()).toList().toString());
    }

    @Test
    void totemAwakensAGolem() {
        statue();
        // One of the two totems is used, and the statue is replaced by a golem entity, the first
        // entity after the player.
        assertEquals("1 | gone", use(TOTEM_OF_UNDYING, 2));
        var golem = (BrassGolemEntity) level.getEntities().get(1);
        // The golem stands at the block center on the floor (x 0.5, y 1.0, z 0.5) with yaw 180,
        // which in Minecraft faces north like the statue.
        assertEquals(List.of(0.5, 1.0, 0.5, 180F), List.of(golem.getX(), golem.getY(), golem.getZ(), golem.getYRot()));
        // The log must show the totem use sound and 30 totem particles.
        assertTrue(level.log.containsAll(List.of("sound minecraft:item.totem.use", "particle minecraft:totem_of_undying 30")));
    }

    @Test
    void rendering() {
        var statue = statue();
        // The block entity renderer is built from the provider registered for the statue's block
        // entity type.
        BlockEntityRenderer renderer = ModLoader.modBus().post(new EntityRenderersEvent.RegisterRenderers()).getBlockEntityRenderers()
                .get(statue.getType()).create(new BlockEntityRendererProvider.Context());
        var calls = Minecraft.getInstance().getItemRenderer().getCalls();
        // Earlier item render calls are cleared so that calls.get(0) below is the displayed item.
        calls.clear();
        // arms forward (north) only while it shows an item
        for (float reach : new float[] {0.1875F, 0.386F}) {
            // north[0] keeps the largest 0.5 - z over all vertices, which is how far the model
            // reaches from the block center toward -Z. It must be 0.1875 while the display is
            // empty and 0.386 once the iron ingot inserted after the first pass is shown.
            float[] north = {0};
            renderer.render(statue, 0, new PoseStack(), t -> {
                // Every render type the renderer asks for must use the statue texture.
                assertEquals(ModResourceLocations.id("textures/block/brass_golem_statue.png"), t.texture());
                return (x, y, z) -> north[0] = Math.max(north[0], 0.5F - z);
            }, 0, 0);
            assertEquals(reach, north[0], 0.01F);
            statue.insertDisplayedStack(new ItemStack(IRON_INGOT));
        }
        assertTrue(calls.get(0).stack().is(IRON_INGOT));
        // The shown item's pose translation must be (0.5, 0.35, 0.15), north of the block center.
        assertEquals(0, calls.get(0).pose().getTranslation(new Vector3f()).distance(0.5F, 0.35F, 0.15F), 1e-4);
    }
}

/*
 * Tests the golem entity in the test world: taking items from a hand, netherite plating, wrench
 * pickup, death drops, save and reload, steam and step sounds, its goals, client heart particles
 * and rendering by held item. Each test gets a fresh golem at (0.5, 1, 0.5), and the static
 * helpers spawn, configured and chest are also called from the other test classes. The world's log
 * records particles and sounds as strings, which the tests count.
 */
package org.evberio.create_brass_golem;

import static net.minecraft.world.item.ItemDisplayContext.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.evberio.create_brass_golem.client.renderer.BrassGolemRenderer;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.*;
import org.junit.jupiter.api.Test;

class GolemTest extends WorldTest {
    private final BrassGolemEntity golem = spawn(level);

    static BrassGolemEntity spawn(Level l) {
        var g = ModEntities.BRASS_GOLEM.get().create(l);
        // The golem stands at a block centre on y 1, facing yaw 0.
        g.moveTo(0.5, 1, 0.5, 0, 0);
        l.addFreshEntity(g);
        return g;
    }

    static ItemStack configured(ItemLike item, Object... setup) {
        CompoundTag tag = new CompoundTag();
        // The arguments alternate key and position; a null position skips its key so a setup can
        // leave it out.
        for (int i = 0; i < setup.length; i += 2) {
            if (setup[i + 1] != null) {
                BrassGolemLogistics.putPos(tag, (String) setup[i], (BlockPos) setup[i + 1]);
            }
        }
        ItemStack stack = new ItemStack(item);
        // The setup is stored in the stack's custom data component.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    static ItemStackHandler chest(Level l, BlockPos pos) {
        l.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
        // The chest's item handler lets a test read what the golem put into it.
        return ((ChestBlockEntity) l.getBlockEntity(pos)).getItemHandler();
    }

    private void use(ItemLike item, int count) {
        hold(item, count);
        player.interactOn(golem, InteractionHand.MAIN_HAND);
    }

    @Test
    void takesUpToSixteenFromTheHandAndSwaps() {
        // Only 16 of the 64 are taken, so the hand keeps 48.
        use(Items.COBBLESTONE, 64);
        assertEquals("16 minecraft:cobblestone", golem.getHeldStack().toString());
        assertEquals(48, player.getMainHandItem().getCount());
        // Taking 16 copper hands the 16 cobblestone back into the main hand, and the 4 leftover
        // copper go to the next slot.
        use(Items.COPPER_INGOT, 20);
        assertEquals("16 minecraft:copper_ingot", golem.getHeldStack().toString());
        assertEquals("[16 minecraft:cobblestone, 4 minecraft:copper_ingot]", player.getInventory().items.subList(0, 2).toString());
        // An empty hand takes back the held stack and empties the golem.
        use(Items.AIR, 0);
        assertEquals("16 minecraft:copper_ingot", player.getMainHandItem().toString());
        assertTrue(golem.getHeldStack().isEmpty());
    }

    @Test
    void platesWithNetheriteAndPutsOutFire() {
        golem.setRemainingFireTicks(100);
        // One ingot plates the golem and puts out its fire, so the saved Fire value is 0.
        use(Items.NETHERITE_INGOT, 2);
        assertTrue(golem.isNetheritePlated() && golem.fireImmune());
        assertEquals(0, golem.saveWithoutId(new CompoundTag()).getInt("Fire"));
        // Once plated, the last ingot is taken as an ordinary held item.
        player.interactOn(golem, InteractionHand.MAIN_HAND);
        assertEquals("1 minecraft:netherite_ingot", golem.getHeldStack().toString());
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void sneakingWrenchPicksItUpWithPlatingAndLoad() {
        use(Items.NETHERITE_INGOT, 1);
        // Not sneaking, the wrench is handed over like any item; sneaking with a second wrench
        // removes the golem and returns the golem item, the plating as an ingot and the held
        // wrench.
        use(AllItems.WRENCH.get(), 1);
        player.setShiftKeyDown(true);
        use(AllItems.WRENCH.get(), 1);
        assertTrue(golem.isRemoved());
        assertEquals("[1 create:wrench, 1 create_brass_golem:brass_golem, 1 minecraft:netherite_ingot, 1 create:wrench]",
                player.getInventory().items.subList(0, 4).toString());
    }

    @Test
    void deathDropsItemAndLoad() {
        golem.setHeldStack(new ItemStack(Items.COPPER_INGOT, 5));
        golem.hurt(new DamageSource("generic"), 100);
        // The golem item and its held stack both drop near the origin.
        assertEquals("[1 create_brass_golem:brass_golem, 5 minecraft:copper_ingot]",
                level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).stream().map(ItemEntity::getItem).toList().toString());
    }

    @Test
    void reloadKeepsSetupPlatingAndAtMostSixteen() {
        BlockPos deposit = new BlockPos(1, 1, 5);
        var out = chest(level, deposit);
        golem.loadLogisticsFrom(configured(ModItems.BRASS_GOLEM_ITEM.get(), "Deposit", deposit));
        use(Items.NETHERITE_INGOT, 1);
        // 40 is more than the 16 a golem can take, and the reloaded golem delivers only 16 to the
        // chest.
        golem.setHeldStack(new ItemStack(Items.COBBLESTONE, 40));
        golem.discard();
        var loaded = ModEntities.BRASS_GOLEM.get().create(level);
        // The new golem loads the tag saved from the discarded one, including plating and deposit.
        loaded.load(golem.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isNetheritePlated());
        level.addFreshEntity(loaded);
        tick(60);
        assertEquals("16 minecraft:cobblestone", out.getStackInSlot(0).toString());
    }

    @Test
    void ventsSteamAndClanksWhenWalking() {
        int last = 0, puffs = 0;
        for (int t = 1; t <= 3000; t++) {
            tick(1);
            // Each new steam puff must come 120 to 299 ticks after the previous one, with one
            // steam sound for each puff.
            if (Collections.frequency(level.log, "particle create:steam_jet 0") > puffs) {
                assertTrue(t - last >= 120 && t - last < 300);
                last = t;
                puffs++;
            }
        }
        assertEquals(puffs, Collections.frequency(level.log, "sound create:steam"));
        // Walking five blocks must produce the step sound within 40 ticks.
        golem.getNavigation().moveTo(5.5, 1, 0.5, 1);
        tick(40);
        assertTrue(level.log.contains("sound create_brass_golem:brass_golem_step"));
    }

    @Test
    void looksAtPlayersNeverDespawnsAndNeverDrowns() {
        assertTrue(golem.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof LookAtPlayerGoal));
        assertFalse(golem.removeWhenFarAway(1000));
        assertFalse(golem.canDrownInFluidType(new FluidType()));
    }

    @Test
    void clientHeartsWhileHoldingAGolemItem() {
        Level client = new Level(true);
        var g = spawn(client);
        g.setHeldStack(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        // The loop stops at the first particle, which pins the burst to ticks where tickCount plus
        // the id is a multiple of 300.
        for (int i = 0; i < 300 && client.log.isEmpty(); i++) {
            client.tick();
        }
        assertEquals(0, (g.tickCount + g.getId()) % 300);
        // Each burst is two heart particles.
        assertEquals(List.of("particle minecraft:heart 1", "particle minecraft:heart 1"), client.log);
        g.setHeldStack(new ItemStack(Items.COPPER_INGOT));
        for (int i = 0; i < 300; i++) {
            client.tick();
        }
        // Holding copper instead, 300 more ticks add no particles.
        assertEquals(2, client.log.size());
    }

    @Test
    void rendersPlatingAndHeldItemByKind() {
        // The subclass keeps the baked root so the test can read the left arm's rotation after a
        // render.
        var context = new EntityRendererProvider.Context() {
            ModelPart root;

            @Override
            public ModelPart bakeLayer(ModelLayerLocation location) {
                return root = super.bakeLayer(location);
            }
        };
        // Posting the register event on the mod bus and building from the provider it collects
        // gives the same renderer the game would use.
        BrassGolemRenderer renderer = (BrassGolemRenderer) ModLoader.modBus().post(new EntityRenderersEvent.RegisterRenderers())
                .getEntityRenderers().get(ModEntities.BRASS_GOLEM.get()).create(context);
        var textures = new ArrayList<>();
        var calls = Minecraft.getInstance().getItemRenderer().getCalls();
        calls.clear();
        for (ItemStack stack : List.of(AllItems.WRENCH.asStack(), new ItemStack(Items.IRON_PICKAXE), new ItemStack(Items.COPPER_INGOT),
                new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()), ItemStack.EMPTY)) {
            if (stack.isEmpty()) {
                // After rendering the golem item the left arm is still raised from that render;
                // plating then applies for the empty-handed render.
                assertEquals(-1.25, context.root.getChild("left_arm").xRot);
                use(Items.NETHERITE_INGOT, 1);
            }
            golem.setHeldStack(stack);
            // The buffer source records each render type's texture path and returns a consumer
            // that draws nothing.
            renderer.render(golem, 0, 0, new PoseStack(), t -> {
                textures.add(t.texture().getPath());
                return (x, y, z) -> { };
            }, 0);
        }
        // The wrench and pickaxe are drawn in the right hand, the copper and golem item as ground
        // items, and the empty stack draws nothing.
        assertEquals(List.of(THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_RIGHT_HAND, GROUND, GROUND), calls.stream().map(ItemRenderer.Call::context).toList());
        assertEquals(4, calls.stream().map(ItemRenderer.Call::pose).distinct().count());
        assertEquals("textures/entity/brass_golem.png", textures.get(0));
        // Before plating the plain texture is used; after plating the fifth render uses the
        // netherite texture.
        assertEquals("textures/entity/brass_golem_netherite_plated.png", textures.get(4));
    }
}

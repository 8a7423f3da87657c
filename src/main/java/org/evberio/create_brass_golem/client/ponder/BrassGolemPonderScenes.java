/*
 * Scripts four Ponder scenes on a 5x5 base plate: the statue, the golem wheel, golem item
 * logistics and netherite plating. Each scene is a timed sequence of block placements, overlays
 * and idles. Golems come from createGolem, which spawns them with AI off and a fixed pose. Walking
 * in the logistics scene is done by MoveEntityToInstruction, which each tick interpolates the
 * entity from the position it had on its first tick toward a target, faces it along the path and
 * plays the walk animation. At the end of the walk, stopEntityMovement freezes the entity. The yaw
 * helpers write every current and previous rotation field, so rendering never blends from stale
 * angles.
 */
package org.evberio.create_brass_golem.client.ponder;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.content.logistics.funnel.FunnelBlock;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlock;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.WalkAnimationState;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.phys.Vec3;

import org.evberio.create_brass_golem.block.BrassGolemStatueBlock;
import org.evberio.create_brass_golem.block.GolemWheelBlock;
import org.evberio.create_brass_golem.block.entity.BrassGolemStatueBlockEntity;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModBlocks;
import org.evberio.create_brass_golem.registry.ModEntities;
import org.evberio.create_brass_golem.registry.ModItems;

/**
 * Ponder scenes for the brass golem feature.
 */
public final class BrassGolemPonderScenes {

    // Added to the pose yaw of golems spawned in ponder scenes.
    private static final float PONDER_GOLEM_YAW_OFFSET = 180.0F;

    /**
     * Holds only static scene methods and helpers, so the class cannot be instantiated.
     */
    private BrassGolemPonderScenes() {}

    /**
     * Shows a statue, then copper inserted by right-click, a hopper above it for automation and a
     * wrench hint. Finally a totem turns the statue into a golem entity. Each idle outlasts the
     * text shown before it by 13 or 14 ticks (93→106, 106→120), so one text fades before the next
     * appears.
     */
    public static void statue(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);

        scene.title("brass_golem_statue", "Using the Brass Golem Statue");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();

        BlockPos statuePos = util.grid().at(2, 1, 2);
        Selection statue = util.select().position(statuePos);

        scene.world().setBlock(
                statuePos,
                ModBlocks.BRASS_GOLEM_STATUE.get().defaultBlockState()
                        .setValue(BrassGolemStatueBlock.FACING, Direction.NORTH),
                false
        );
        scene.world().showSection(statue, Direction.DOWN);
        scene.idle(20);

        scene.overlay().showText(93)
                .sharedText("statue_intro")
                .pointAt(util.vector().topOf(statuePos))
                .placeNearTarget();
        scene.idle(106);

        Vec3 front = util.vector().blockSurface(statuePos, Direction.SOUTH);
        scene.overlay().showControls(front, Pointing.RIGHT, 47)
                .rightClick()
                .withItem(new ItemStack(Items.COPPER_INGOT));
        scene.idle(11);

        // Puts the copper ingot into the statue's block entity, matching the right-click hint
        // shown 11 ticks earlier.
        scene.world().modifyBlockEntity(
                statuePos,
                BrassGolemStatueBlockEntity.class,
                be -> be.insertDisplayedStack(new ItemStack(Items.COPPER_INGOT))
        );
        scene.overlay().showText(106)
                .sharedText("statue_insert")
                .pointAt(front)
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(120);

        // The position (2,2,2) sits directly above the statue at (2,1,2), and FACING DOWN points
        // the hopper's output into the statue.
        BlockPos hopperPos = util.grid().at(2, 2, 2);
        scene.world().setBlock(
                hopperPos,
                Blocks.HOPPER.defaultBlockState().setValue(HopperBlock.FACING, Direction.DOWN),
                false
        );
        scene.world().showSection(util.select().position(hopperPos), Direction.DOWN);
        scene.overlay().showText(106)
                .sharedText("statue_automation")
                .pointAt(util.vector().centerOf(hopperPos))
                .placeNearTarget();
        scene.idle(120);

        scene.overlay().showControls(front, Pointing.RIGHT, 47)
                .rightClick()
                .withItem(AllItems.WRENCH.asStack())
                .whileSneaking();
        scene.overlay().showText(93)
                .sharedText("statue_wrench")
                .colored(PonderPalette.BLUE)
                .pointAt(front)
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(106);

        // The hopper is hidden upward before the totem step, so only the statue remains when it is
        // replaced.
        scene.world().hideSection(util.select().position(hopperPos), Direction.UP);
        scene.idle(20);

        scene.overlay().showControls(util.vector().topOf(statuePos), Pointing.DOWN, 53)
                .rightClick()
                .withItem(new ItemStack(Items.TOTEM_OF_UNDYING));
        scene.idle(11);

        // The statue block is cleared to air before the golem spawns at its center, so the block
        // appears to become the entity rather than both sharing one space.
        scene.world().setBlock(statuePos, Blocks.AIR.defaultBlockState(), false);
        scene.world().createEntity(level -> createGolem(level, util.vector().centerOf(statuePos)));
        // The particles start half a block above the block center so the burst surrounds the
        // golem's body instead of the floor.
        scene.effects().emitParticles(
                util.vector().centerOf(statuePos).add(0, 0.5, 0),
                scene.effects().particleEmitterWithinBlockSpace(ParticleTypes.TOTEM_OF_UNDYING, Vec3.ZERO),
                8,
                8
        );
        scene.effects().indicateSuccess(statuePos);
        scene.overlay().showText(106)
                .sharedText("statue_awaken")
                .colored(PonderPalette.GREEN)
                .pointAt(util.vector().topOf(statuePos))
                .placeNearTarget();
        scene.idle(120);
    }

    /**
     * Converts an andesite alloy wheel on the X axis into a GolemWheelBlock facing EAST by using
     * the golem item on it. The scene then spins it at speed 8 and shows a wrench turning its
     * facing to SOUTH.
     */
    public static void golemWheel(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);

        scene.title("golem_wheel_block", "Generating rotation with Golem Wheels");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();

        BlockPos wheelPos = util.grid().at(2, 1, 2);
        Selection wheel = util.select().position(wheelPos);

        scene.world().setBlock(
                wheelPos,
                ModBlocks.ANDESITE_ALLOY_WHEEL_BLOCK.get().defaultBlockState()
                        .setValue(RotatedPillarBlock.AXIS, Direction.Axis.X),
                false
        );
        scene.world().showSection(wheel, Direction.DOWN);
        scene.idle(20);

        scene.overlay().showControls(util.vector().topOf(wheelPos), Pointing.DOWN, 47)
                .rightClick()
                .withItem(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        scene.idle(11);
        // The replacement state is built from GolemWheelBlock's defaults, so only FACING carries
        // over from this script.
        scene.world().setBlock(
                wheelPos,
                ModBlocks.GOLEM_WHEEL_BLOCK.get().defaultBlockState()
                        .setValue(GolemWheelBlock.FACING, Direction.EAST),
                true
        );
        scene.effects().indicateSuccess(wheelPos);
        scene.overlay().showText(106)
                .sharedText("wheel_conversion")
                .colored(PonderPalette.GREEN)
                .pointAt(util.vector().centerOf(wheelPos))
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(120);

        // The speed is applied to the wheel selection only, and the indicator displays the value
        // that was just set.
        scene.world().setKineticSpeed(wheel, 8);
        scene.effects().rotationSpeedIndicator(wheelPos);
        scene.overlay().showText(106)
                .sharedText("wheel_intro")
                .pointAt(util.vector().centerOf(wheelPos))
                .placeNearTarget();
        scene.idle(120);

        scene.overlay().showControls(util.vector().topOf(wheelPos), Pointing.DOWN, 47)
                .rightClick()
                .withItem(AllItems.WRENCH.asStack());
        scene.idle(11);

        // modifyBlock edits the existing state, so every property except FACING stays as set at
        // the conversion.
        scene.world().modifyBlock(
                wheelPos,
                state -> state.setValue(GolemWheelBlock.FACING, Direction.SOUTH),
                true
        );
        // The same speed of 8 is set again after the state change, and the indicator is refreshed
        // at the new facing.
        scene.world().setKineticSpeed(wheel, 8);
        scene.effects().rotationSpeedIndicator(wheelPos);
        scene.overlay().showText(93)
                .sharedText("wheel_wrench")
                .colored(PonderPalette.BLUE)
                .pointAt(util.vector().topOf(wheelPos))
                .placeNearTarget();
        scene.idle(106);
    }

    /**
     * Lays out a golem at (2,1,2), a chest target at (4,1,2) facing WEST toward it, and a 3x3
     * pickup area. A depot holding 16 iron and 32 copper on the ground sit inside that area. The
     * golem walks to the copper, takes 16, walks beside the chest and empties its hand. Then a
     * funnel and item hatch show Create outputs, followed by a wrench hint.
     */
    public static void brassGolem(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);

        scene.title("brass_golem", "Automating item collection with Brass Golems");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();

        BlockPos golemPos = util.grid().at(2, 1, 2);
        BlockPos chestPos = util.grid().at(4, 1, 2);
        // This is the top surface of the floor block (2,0,2) under the golem's cell, which is
        // where the sneak-placement hint points.
        Vec3 placementTarget = util.vector().topOf(golemPos.below());

        scene.idle(20);

        // Selects the floor blocks x 0..2, z 1..3 at y 0. The golem's cell (2,1,2) stands on the
        // area's east edge, while the depot at (0,1,1) and the copper at (1,1,3) lie inside it.
        Selection pickupArea = util.select().fromTo(0, 0, 1, 2, 0, 3);
        Vec3 pickupAreaTarget = util.vector().centerOf(1, 1, 2);
        scene.overlay().showControls(pickupAreaTarget, Pointing.RIGHT, 53)
                .withItem(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        scene.overlay().showText(106)
                .sharedText("golem_intro")
                .pointAt(pickupAreaTarget)
                .placeNearTarget();
        scene.idle(120);

        scene.overlay().showOutlineWithText(pickupArea, 120)
                .colored(PonderPalette.INPUT)
                .sharedText("golem_pickup_area")
                .pointAt(pickupAreaTarget)
                .placeNearTarget()
                .attachKeyFrame();
        scene.idle(120);

        scene.world().setBlock(
                chestPos,
                Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.WEST),
                false
        );
        scene.world().showSection(util.select().position(chestPos), Direction.DOWN);
        scene.overlay().showControls(util.vector().centerOf(chestPos), Pointing.RIGHT, 47)
                .leftClick()
                .withItem(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        scene.idle(11);
        scene.overlay().showOutlineWithText(util.select().position(chestPos), 106)
                .colored(PonderPalette.OUTPUT)
                .sharedText("golem_deposit_target")
                .pointAt(util.vector().centerOf(chestPos))
                .placeNearTarget();
        scene.idle(120);

        scene.overlay().showControls(placementTarget, Pointing.DOWN, 47)
                .rightClick()
                .withItem(new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()))
                .whileSneaking();
        scene.idle(11);
        // The link is kept so that later walk instructions and modifyEntity calls can act on this
        // exact entity.
        ElementLink<EntityElement> golem =
                scene.world().createEntity(level -> createGolem(level, util.vector().centerOf(golemPos)));
        scene.effects().indicateSuccess(golemPos);
        scene.idle(27);

        BlockPos depotPos = util.grid().at(0, 1, 1);
        scene.world().setBlock(depotPos, AllBlocks.DEPOT.getDefaultState(), false);
        scene.world().modifyBlockEntity(
                depotPos,
                DepotBlockEntity.class,
                depot -> depot.setHeldItem(new ItemStack(Items.IRON_INGOT, 16))
        );
        scene.world().showSection(util.select().position(depotPos), Direction.DOWN);

        // With zero velocity, the 32-ingot stack stays at (1,1,3), the cell the golem later walks
        // to.
        ElementLink<EntityElement> copperStack = scene.world().createItemEntity(
                util.vector().centerOf(1, 1, 3),
                Vec3.ZERO,
                new ItemStack(Items.COPPER_INGOT, 32)
        );
        scene.idle(106);
        // Walks from (2,1,2) to (1,1,3), a diagonal of about 1.41 blocks over 94 ticks. The
        // instruction is built as blocking, so the stack split below waits until the walk ends.
        moveEntityTo(scene, golem, util.vector().centerOf(1, 1, 3), 94);
        // Shrinks the ground stack from 32 to 16 while the golem's hand receives the other 16. The
        // instanceof checks only apply the change when the linked entity has the expected type.
        scene.world().modifyEntity(copperStack, entity -> {
            if (entity instanceof ItemEntity itemEntity) {
                itemEntity.setItem(new ItemStack(Items.COPPER_INGOT, 16));
            }
        });
        // The check matters because createGolem can return an ItemEntity, which has no held stack.
        scene.world().modifyEntity(golem, entity -> {
            if (entity instanceof BrassGolemEntity brassGolem) {
                brassGolem.setHeldStack(new ItemStack(Items.COPPER_INGOT, 16));
            }
        });
        scene.effects().indicateSuccess(util.grid().at(1, 1, 3));
        scene.idle(13);

        // (3,1,2) is the cell directly west of the chest at (4,1,2), so the golem ends its walk
        // next to its deposit target.
        moveEntityTo(scene, golem, util.vector().centerOf(3, 1, 2), 120);
        scene.effects().indicateSuccess(chestPos);
        scene.overlay().showText(106)
                .sharedText("golem_carrying_limit")
                .pointAt(util.vector().centerOf(3, 1, 2).add(0, 1, 0))
                .placeNearTarget()
                .attachKeyFrame();
        // Clearing the hand shows the deposit. stopEntityMovement runs for any entity type and
        // leaves it standing still with its walk animation reset.
        scene.world().modifyEntity(golem, entity -> {
            if (entity instanceof BrassGolemEntity brassGolem) {
                brassGolem.setHeldStack(ItemStack.EMPTY);
            }
            stopEntityMovement(entity);
        });
        scene.idle(120);

        // The funnel sits on top of the chest facing UP and not extracting. The hatch at (4,1,1)
        // is the chest's north neighbour, and FACING SOUTH turns it toward the chest.
        BlockPos funnelPos = util.grid().at(4, 2, 2);
        BlockPos hatchPos = util.grid().at(4, 1, 1);
        scene.world().setBlock(
                funnelPos,
                AllBlocks.BRASS_FUNNEL.getDefaultState()
                        .setValue(FunnelBlock.FACING, Direction.UP)
                        .setValue(FunnelBlock.EXTRACTING, false),
                false
        );
        scene.world().setBlock(
                hatchPos,
                AllBlocks.ITEM_HATCH.getDefaultState()
                        .setValue(ItemHatchBlock.FACING, Direction.SOUTH),
                false
        );
        scene.world().showSection(
                util.select().position(funnelPos).add(util.select().position(hatchPos)),
                Direction.DOWN
        );
        scene.overlay().showText(120)
                .sharedText("golem_create_outputs")
                .colored(PonderPalette.BLUE)
                .pointAt(util.vector().centerOf(funnelPos))
                .placeNearTarget();
        scene.idle(133);

        // The hint targets (3,1,2), where the golem stopped after its deposit walk.
        scene.overlay().showControls(util.vector().centerOf(3, 1, 2), Pointing.RIGHT, 53)
                .rightClick()
                .withItem(AllItems.WRENCH.asStack())
                .whileSneaking();
        scene.overlay().showText(106)
                .sharedText("golem_wrench")
                .pointAt(util.vector().centerOf(3, 1, 2).add(0, 1, 0))
                .placeNearTarget();
        scene.idle(120);
    }

    /**
     * Spawns one golem and points a netherite-ingot right-click hint one block above its center,
     * at body height. A success indicator on its cell follows.
     */
    public static void brassGolemNetherite(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);

        scene.title("brass_golem_netherite", "Plating Brass Golems");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();

        BlockPos golemPos = util.grid().at(2, 1, 2);
        scene.world().createEntity(level -> createGolem(level, util.vector().centerOf(golemPos)));
        scene.idle(20);

        Vec3 golemTarget = util.vector().centerOf(golemPos).add(0, 1, 0);
        scene.overlay().showControls(golemTarget, Pointing.RIGHT, 53)
                .rightClick()
                .withItem(new ItemStack(Items.NETHERITE_INGOT));
        scene.idle(11);
        scene.effects().indicateSuccess(golemPos);
        scene.overlay().showText(120)
                .sharedText("golem_netherite")
                .colored(PonderPalette.GREEN)
                .pointAt(golemTarget)
                .placeNearTarget();
        scene.idle(133);
    }

    /**
     * EntityType.create can return null. In that case an ItemEntity holding the golem item is
     * returned, so createEntity still receives an entity. Otherwise the golem is placed with zero
     * rotation, posed, frozen and given no AI, so nothing but scene instructions moves it.
     */
    private static Entity createGolem(Level level, Vec3 position) {
        BrassGolemEntity golem = ModEntities.BRASS_GOLEM.get().create(level);
        if (golem == null) {
            return new ItemEntity(level, position.x, position.y, position.z,
                    new ItemStack(ModItems.BRASS_GOLEM_ITEM.get()));
        }
        golem.moveTo(position.x, position.y, position.z, 0, 0);
        // Pose yaw 0 plus the 180 offset gives 180, which wrapDegrees turns into -180, the same
        // heading, facing -Z.
        setEntityPoseYaw(golem, 0.0f);
        stopEntityMovement(golem);
        golem.setNoAi(true);
        return golem;
    }

    private static void moveEntityTo(
            CreateSceneBuilder scene,
            ElementLink<EntityElement> entity,
            Vec3 target,
            int time
    ) {
        // The instruction is queued at this point in the script and only starts ticking when the
        // scene reaches it.
        scene.addInstruction(new MoveEntityToInstruction(entity, target, time));
    }

    /**
     * Captures the start position on the first tick rather than at construction, because earlier
     * instructions may have moved the entity by then. start stays Vec3.ZERO until firstTick fills
     * it.
     */
    private static final class MoveEntityToInstruction extends TickingInstruction {
        private final ElementLink<EntityElement> link;
        private final Vec3 target;
        private Vec3 start = Vec3.ZERO;

        private MoveEntityToInstruction(ElementLink<EntityElement> link, Vec3 target, int time) {
            // true makes the instruction blocking, so the script waits the full time before
            // continuing.
            super(true, time);
            this.link = link;
            this.target = target;
        }

        @Override
        protected void firstTick(PonderScene scene) {
            // resolve may give null when the link has no element in the scene, and ifPresent runs
            // only when that element holds an entity.
            EntityElement element = scene.resolve(link);
            if (element != null) {
                element.ifPresent(entity -> {
                    start = entity.position();
                    faceTarget(entity, target.subtract(start));
                });
            }
        }

        @Override
        public void tick(PonderScene scene) {
            // super.tick runs first so that firstTick has set start and the counters are updated
            // before progress is read.
            super.tick(scene);
            EntityElement element = scene.resolve(link);
            if (element == null) {
                return;
            }

            // progress is the fraction of ticks elapsed; a zero duration jumps straight to the
            // target instead of dividing by zero. With 94 ticks, 47 remaining gives 0.5, and 0
            // remaining gives exactly 1.0, the target.
            double progress = totalTicks == 0 ? 1 : (double) (totalTicks - remainingTicks) / totalTicks;
            Vec3 current = start.lerp(target, progress);
            boolean complete = remainingTicks == 0;

            element.ifPresent(entity -> {
                entity.setPos(current.x, current.y, current.z);
                // Velocity is zeroed so the entity's own motion cannot drift it off the
                // interpolated path.
                entity.setDeltaMovement(Vec3.ZERO);
                // The heading always comes from the whole start-to-target vector, so it stays
                // constant during the walk and is reapplied each tick.
                faceTarget(entity, target.subtract(start));
                if (complete) {
                    stopEntityMovement(entity);
                } else if (entity instanceof LivingEntity livingEntity) {
                    // Moving ticks feed the limb swing, and the final tick calls
                    // stopEntityMovement instead, so the golem ends standing.
                    livingEntity.walkAnimation.update(0.35f, 1.0f);
                }
            });
        }

        private static void faceTarget(Entity entity, Vec3 delta) {
            // Near-zero deltas are skipped because atan2 would yield an arbitrary heading. The
            // bound 1e-6 on the squared length equals a distance of 0.001 blocks.
            if (delta.lengthSqr() < 1.0e-6) {
                return;
            }
            // Subtracting 90 from the angle in degrees matches yaw 0 facing +Z. For example, delta
            // (0,0,1) gives 90 - 90 = 0.
            float yRot = (float) (Mth.atan2(delta.z, delta.x) * Mth.RAD_TO_DEG) - 90.0f;
            // The raw direction is used here without the 180 pose offset that spawned golems
            // receive.
            setEntityYaw(entity, yRot);
        }
    }

    /**
     * Zeroes velocity and copies the current position and rotation into the previous values, so
     * rendering does not interpolate a slide. update(-position, 1) sets speed to -position and
     * adds it to position: a position of 5.2 gives speed -5.2 and position 0. setSpeed then clears
     * the speed.
     */
    private static void stopEntityMovement(Entity entity) {
        entity.setDeltaMovement(Vec3.ZERO);
        entity.setOldPosAndRot();
        if (entity instanceof LivingEntity livingEntity) {
            WalkAnimationState animation = livingEntity.walkAnimation;
            animation.update(-animation.position(), 1.0f);
            animation.setSpeed(0.0f);
        }
    }

    private static void setEntityPoseYaw(Entity entity, float yRot) {
        setEntityYaw(entity, yRot + PONDER_GOLEM_YAW_OFFSET);
    }

    /**
     * Wraps yaw into [-180, 180) and writes it to the current and previous body, head and entity
     * yaw fields, so rendering has no older angle to blend from. For example, 270 becomes -90.
     */
    private static void setEntityYaw(Entity entity, float yRot) {
        float visualYRot = Mth.wrapDegrees(yRot);
        entity.setYRot(visualYRot);
        entity.yRotO = visualYRot;
        entity.setYHeadRot(visualYRot);
        entity.setYBodyRot(visualYRot);
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.yHeadRotO = visualYRot;
            livingEntity.yBodyRot = visualYRot;
            livingEntity.yBodyRotO = visualYRot;
        }
    }
}

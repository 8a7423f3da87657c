/*
 * Tests the andesite alloy wheel and the golem wheel. The tests cover placement and conversion by
 * a player, shaft faces, breaking on overspeed, the golem wheel's generated speed and stress
 * capacity across wrench turns, and the GeckoLib block and item renderers. Blocks are placed
 * either directly with place, which returns the kinetic block entity, or by a player click through
 * use. draw renders a block entity and reads one bone's X rotation from the renderer's model.
 */
package org.evberio.create_brass_golem;

import static net.minecraft.core.Direction.*;
import static org.evberio.create_brass_golem.registry.ModBlocks.*;
import static org.evberio.create_brass_golem.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.base.*;
import java.util.List;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider.Context;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import org.evberio.create_brass_golem.block.*;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.*;

class WheelTest extends WorldTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);

    private KineticBlockEntity place(BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
        return (KineticBlockEntity) level.getBlockEntity(pos);
    }

    private static BlockState andesite(Axis axis) {
        return ANDESITE_ALLOY_WHEEL_BLOCK.get().defaultBlockState().setValue(AndesiteAlloyWheelBlock.AXIS, axis);
    }

    private static BlockState golemWheel(Direction facing) {
        return GOLEM_WHEEL_BLOCK.get().defaultBlockState().setValue(GolemWheelBlock.FACING, facing);
    }

    private BlockState use(Item item, BlockPos pos) {
        // Two items in hand let the count show whether one was used. The click is on the top face
        // of pos, but the returned state is always read at POS.
        hold(item, 2);
        player.useItemOn(pos, UP);
        return level.getBlockState(POS);
    }

    private float draw(BlockPos pos, String bone) {
        var be = level.getBlockEntity(pos);
        var renderer = (GeoBlockRenderer) ModLoader.modBus().post(new RegisterRenderers()).getBlockEntityRenderers().get(be.getType()).create(new Context());
        // Vertices are thrown away; only the bone rotations the render leaves in the model are
        // read.
        renderer.render(be, 0, new PoseStack(), t -> (x, y, z) -> { }, 0, 0);
        return renderer.getGeoModel().getAnimationProcessor().getBone(bone).getRotX();
    }

    @Test
    void andesiteWheelPlacedAndConverted() {
        // Placed from the floor by a player looking south, the wheel gets axis Z, and using copper
        // ingots on it changes nothing.
        assertEquals(andesite(Axis.Z), use(ANDESITE_ALLOY_WHEEL_BLOCK_ITEM.get(), POS.below()));
        assertEquals(andesite(Axis.Z), use(Items.COPPER_INGOT, POS));
        for (boolean creative : new boolean[] {false, true}) {
            player.getAbilities().instabuild = creative;
            // The brass golem item turns an andesite wheel into a south-facing golem wheel, using
            // one item in survival and none in creative. The wheel is reset with axis X before the
            // creative pass, so conversion also works from that axis.
            assertEquals(golemWheel(SOUTH), use(BRASS_GOLEM_ITEM.get(), POS));
            assertEquals(creative ? 2 : 1, player.getMainHandItem().getCount());
            place(POS, andesite(Axis.X));
        }
    }

    @Test
    void shaftsOnlyAtHorizontalAxisEnds() {
        for (Axis axis : Axis.values())
            for (Direction face : Direction.values())
                assertEquals(axis != Axis.Y && face.getAxis() == axis, ANDESITE_ALLOY_WHEEL_BLOCK.get().hasShaftTowards(level, POS, andesite(axis), face));
    }

    @Test
    void breaksAbove64RpmEitherWay() {
        // Each speed is set on a freshly placed wheel: 64 keeps it, while 80 and -80 both break
        // it, leaving 2 wheel item drops.
        for (float speed : new float[] {64, 80, -80}) {
            place(POS, andesite(Axis.X)).setSpeed(speed);
            assertEquals(speed == 64, level.getBlockEntity(POS) != null);
        }
        assertEquals(2, level.getEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().is(ANDESITE_ALLOY_WHEEL_BLOCK_ITEM.get())).count());
    }

    @Test
    void golemWheelGeneration() {
        BlockState state = use(GOLEM_WHEEL_BLOCK_ITEM.get(), POS.below());
        var wheel = (GeneratingKineticBlockEntity) level.getBlockEntity(POS);
        // A placed golem wheel adds 32 stress capacity.
        assertEquals(32, wheel.calculateAddedStressCapacity());
        String seen = "";
        // Each pass records the facing and speed, then wrench-clicks the wheel. The facing goes
        // south, west, north, east, and the speed is 8 for south and east and -8 for west and
        // north.
        for (int i = 0; i < 4; i++, state = use(AllItems.WRENCH.get(), POS))
            seen += state.getValue(GolemWheelBlock.FACING) + " " + wheel.getSpeed() + ", ";
        assertEquals("SOUTH 8.0, WEST -8.0, NORTH -8.0, EAST 8.0, ", seen);
        // With the speed cleared, onLoad sets it back to 8.
        wheel.setSpeed(0);
        wheel.onLoad();
        assertEquals(8, wheel.getSpeed());
    }

    @Test
    void wheelRendering() {
        tick(25);
        // The wheel bone must read 2.0944 radians, which is 120 degrees, positive for axis X and
        // negated for axis Z.
        for (Axis axis : List.of(Axis.X, Axis.Z)) {
            place(POS, andesite(axis)).setSpeed(64);
            // 25 ticks x 64 RPM x 0.3 = 480 degrees = 120
            assertEquals(axis == Axis.X ? 2.0944F : -2.0944F, draw(POS, "wheel"), 1e-3F);
        }
        for (Direction facing : List.of(NORTH, SOUTH, WEST, EAST)) {
            // Each golem wheel sits one block above POS, offset toward its facing, so the four
            // never share a block.
            BlockPos pos = POS.above().relative(facing);
            float angle = KineticBlockEntityRenderer.getAngleForBe(place(pos, golemWheel(facing)), pos, facing.getAxis());
            // The wheel bone follows Create's kinetic angle for the block, negated when facing
            // south or east, and the two legs get equal, opposite, non-zero rotations.
            assertEquals(facing == SOUTH || facing == EAST ? -angle : angle, draw(pos, "wheel"));
            assertNotEquals(0, draw(pos, "leg_right"));
            assertEquals(-draw(pos, "leg_right"), draw(pos, "leg_left"));
        }
    }

    @Test
    void itemRenderersAtRest() {
        var extensions = ModLoader.modBus().post(new RegisterClientExtensionsEvent()).getItemExtensions();
        // Two items register custom renderers, and each one is a GeckoLib item renderer.
        assertEquals(2, extensions.size());
        extensions.forEach((item, e) -> {
            var renderer = (GeoItemRenderer<?>) e.getCustomRenderer();
            var bones = renderer.getGeoModel().getAnimationProcessor().bones.values();
            for (int pass = 0; pass < 2; pass++) {
                // Every bone gets rotX 1 before each of the two renders, and afterwards all must
                // be back at 0, so an item render leaves the model at rest even after an earlier
                // render.
                bones.forEach(bone -> bone.setRotX(1));
                renderer.renderByItem(new ItemStack(item), ItemDisplayContext.GUI, new PoseStack(), t -> (x, y, z) -> { }, 0, 0);
            }
            bones.forEach(bone -> assertEquals(0, bone.getRotX()));
        });
    }
}

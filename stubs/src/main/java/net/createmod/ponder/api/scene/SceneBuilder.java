// Stand-in for Ponder's scene builder: applies world calls at once and keeps overlay and effect calls.
package net.createmod.ponder.api.scene;

import java.util.function.*;
import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.*;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    public final PonderScene scene;
    private int plateX, plateZ, plateSize = 5;

    public SceneBuilder(PonderScene scene) {
        this.scene = scene;
    }

    public void title(String id, String title) {
        scene.id = id;
        scene.title = title;
    }

    public void configureBasePlate(int x, int z, int size) {
        plateX = x;
        plateZ = z;
        plateSize = size;
    }

    public void showBasePlate() {
        Selection plate = new SceneBuildingUtil.Select().fromTo(plateX, 0, plateZ, plateX + plateSize - 1, 0, plateZ + plateSize - 1);
        world().showSection(plate, Direction.UP);
    }

    public void idle(int ticks) {
        // Steps the scene now; in Ponder, idle adds a wait to the scene's timeline.
        for (int i = 0; i < ticks; i++)
            scene.step();
    }

    public void addInstruction(TickingInstruction instruction) {
        scene.add(instruction);
    }

    public World world() {
        return new World();
    }

    public Overlay overlay() {
        return new Overlay();
    }

    public Effects effects() {
        return new Effects();
    }

    public class World {
        public void setBlock(BlockPos pos, BlockState state, boolean particles) {
            // The particles flag is ignored here; Ponder shows block break particles when it is
            // true.
            scene.level.setBlock(pos, state, 3);
        }

        public void modifyBlock(BlockPos pos, UnaryOperator<BlockState> change, boolean particles) {
            setBlock(pos, change.apply(scene.level.getBlockState(pos)), particles);
        }

        public <T extends BlockEntity> void modifyBlockEntity(BlockPos pos, Class<T> type, Consumer<T> change) {
            BlockEntity be = scene.level.getBlockEntity(pos);
            if (type.isInstance(be))
                change.accept(type.cast(be));
        }

        public void showSection(Selection selection, Direction from) {
            // Only records and logs the positions; Ponder also animates the section in from the
            // given side.
            scene.shown.addAll(selection.positions);
            scene.log("show " + selection.positions.size() + " from " + from);
        }

        public void hideSection(Selection selection, Direction to) {
            // Ponder animates the section out toward the given side; here it is only removed.
            scene.shown.removeAll(selection.positions);
            scene.log("hide " + selection.positions.size() + " to " + to);
        }

        public ElementLink<EntityElement> createEntity(Function<Level, Entity> factory) {
            Entity entity = factory.apply(scene.level);
            scene.level.addFreshEntity(entity);
            return scene.link(new EntityElement(entity));
        }

        public ElementLink<EntityElement> createItemEntity(Vec3 pos, Vec3 motion, ItemStack stack) {
            return createEntity(level -> {
                ItemEntity item = new ItemEntity(level, pos.x, pos.y, pos.z, stack);
                item.setDeltaMovement(motion);
                return item;
            });
        }

        public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> change) {
            scene.resolve(link).ifPresent(change);
        }
    }

    public class Overlay {
        public Text showText(int duration) {
            return showOutlineWithText(null, duration);
        }

        public Text showOutlineWithText(Selection outline, int duration) {
            Text text = new Text(duration, outline);
            scene.log(text);
            return text;
        }

        public Controls showControls(Vec3 pos, Pointing pointing, int duration) {
            Controls controls = new Controls(pos, pointing, duration);
            scene.log(controls);
            return controls;
        }
    }

    public class Text {
        public final int tick = scene.ticks, duration;
        public final Selection outline;
        public String key, text;
        public PonderPalette color = PonderPalette.WHITE;
        public Vec3 point;
        public boolean nearTarget, keyFrame;

        Text(int duration, Selection outline) {
            this.duration = duration;
            this.outline = outline;
        }

        public Text sharedText(String key) {
            this.key = key;
            text = scene.sharedText(key);
            return this;
        }

        public Text colored(PonderPalette color) {
            this.color = color;
            return this;
        }

        public Text pointAt(Vec3 point) {
            this.point = point;
            return this;
        }

        public Text placeNearTarget() {
            nearTarget = true;
            return this;
        }

        public Text attachKeyFrame() {
            keyFrame = true;
            return this;
        }

        @Override
        public String toString() {
            return tick + " text " + duration + " " + color + " " + key + ": " + text;
        }
    }

    public class Controls {
        public final int tick = scene.ticks, duration;
        public final Vec3 pos;
        public final Pointing pointing;
        public ItemStack item = ItemStack.EMPTY;
        public boolean rightClick, leftClick, sneaking;

        Controls(Vec3 pos, Pointing pointing, int duration) {
            this.pos = pos;
            this.pointing = pointing;
            this.duration = duration;
        }

        public Controls rightClick() {
            rightClick = true;
            return this;
        }

        public Controls leftClick() {
            leftClick = true;
            return this;
        }

        public Controls whileSneaking() {
            sneaking = true;
            return this;
        }

        public Controls withItem(ItemStack stack) {
            item = stack;
            return this;
        }

        @Override
        public String toString() {
            return tick + " controls " + duration + " " + pointing + (rightClick ? " right" : "") + (leftClick ? " left" : "") + (sneaking ? " sneaking" : "") + " " + item;
        }
    }

    public record ParticleEmitter(ParticleOptions particle, Vec3 motion) {
    }

    public class Effects {
        public ParticleEmitter particleEmitterWithinBlockSpace(ParticleOptions particle, Vec3 motion) {
            return new ParticleEmitter(particle, motion);
        }

        public void emitParticles(Vec3 at, ParticleEmitter emitter, float amountPerCycle, int cycles) {
            // Logs only; Ponder spawns the particles at the point over the given cycles.
            scene.log("particles " + emitter.particle().getType() + " " + amountPerCycle + " x" + cycles);
        }

        public void indicateSuccess(BlockPos pos) {
            scene.log("success " + pos.toShortString());
        }

        public void rotationSpeedIndicator(BlockPos pos) {
            scene.log("speed " + pos.toShortString());
        }
    }
}

// Stand-in for Minecraft's level: blocks by position, block entities, entities, ticking, and a log of effects.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelReader {
    public final boolean isClientSide;
    /**
     * Fixed seed, so draws repeat across runs, unlike a game level's random.
     */
    public final RandomSource random = RandomSource.create(42);
    public final List<String> log = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { isClientSide = clientSide; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored, so no neighbour updates or client sync follow whatever bits are set,
     * unlike in Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state)
            return false;
        old.onRemove(this, pos, state, false);
        if (state.is(Blocks.AIR))
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (old.getBlock() != state.getBlock()) {
            if (be != null)
                blockEntities.remove(pos).setRemoved();
            be = state.getBlock() instanceof EntityBlock eb ? eb.newBlockEntity(pos, state) : null;
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
                be.onLoad();
            }
        } else if (be != null)
            be.setBlockState(state);
        state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    /**
     * Always leaves air, unlike Minecraft, which leaves any fluid present.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /**
     * Raises no break sound or particles, unlike Minecraft's destroyBlock.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (dropBlock && this instanceof ServerLevel server && !state.is(Blocks.AIR))
            Block.getDrops(state, server, pos, getBlockEntity(pos)).forEach(s -> Block.popResource(this, pos, s));
        return removeBlock(pos, false);
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() {
        entities.removeIf(Entity::isRemoved);
        return entities;
    }

    public Entity getEntity(int id) { return getEntities().stream().filter(e -> e.getId() == id).findFirst().orElse(null); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntities().stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = be.getBlockState();
            BlockEntityTicker ticker = be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb) ? null : eb.getTicker(this, state, be.getType());
            if (ticker != null)
                ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : List.copyOf(entities))
            if (!e.isRemoved())
                e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    public long getGameTime() { return gameTime; }

    public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) {
        return cap.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
    }

    /**
     * Always empty, unlike a game level's loaded registries.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    /**
     * From here on effects are only logged as text; no sound, particle, event, tick or neighbour
     * update happens, unlike in Minecraft.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { log.add("sound " + sound.getLocation()); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { log.add("sound " + sound.getLocation()); }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { log.add("particle " + particle.getType() + " 1"); }

    public void blockEvent(BlockPos pos, Block block, int b0, int b1) { log.add("blockEvent " + pos.toShortString() + " " + b0 + " " + b1); }

    public void scheduleTick(BlockPos pos, Block block, int delay) { log.add("scheduleTick " + pos.toShortString() + " " + delay); }

    public void updateNeighborsAt(BlockPos pos, Block block) { log.add("neighbors " + pos.toShortString()); }
}

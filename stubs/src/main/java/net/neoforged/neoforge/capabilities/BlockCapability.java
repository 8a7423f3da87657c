// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public record BlockCapability<T, C>(ResourceLocation name, Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> entityProviders) {
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) { return new BlockCapability<>(name, new LinkedHashMap<>()); }

    /**
     * Consults block entity providers only; NeoForge also tries providers registered for blocks.
     */
    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity be, C context) {
        ICapabilityProvider<BlockEntity, C, T> p = be == null ? null : entityProviders.get(be.getType());
        return p == null ? null : p.getCapability(be, context);
    }
}

/*
 * Registers the mod's three blocks in a deferred register under the mod id. Each supplier builds
 * its block only when the register fires, and each gets a fresh properties object from
 * metalProperties.
 */
package org.evberio.create_brass_golem.registry;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.block.AndesiteAlloyWheelBlock;
import org.evberio.create_brass_golem.block.BrassGolemStatueBlock;
import org.evberio.create_brass_golem.block.GolemWheelBlock;

/**
 * Blocks of the mod; BLOCKS must be registered on the mod event bus.
 */
public final class ModBlocks {
	/**
	 * The holders below resolve only after this register has run on the mod bus.
	 */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(CreateBrassGolem.MODID);

	/**
	 * The name given here becomes the block's id under the mod id, so brass_golem_statue, as the
	 * Ponder test expects.
	 */
	public static final DeferredBlock<BrassGolemStatueBlock> BRASS_GOLEM_STATUE =
			BLOCKS.register("brass_golem_statue", () -> new BrassGolemStatueBlock(metalProperties()));
	public static final DeferredBlock<AndesiteAlloyWheelBlock> ANDESITE_ALLOY_WHEEL_BLOCK =
			BLOCKS.register("andesite_alloy_wheel_block", () -> new AndesiteAlloyWheelBlock(metalProperties()));
	public static final DeferredBlock<GolemWheelBlock> GOLEM_WHEEL_BLOCK =
			BLOCKS.register("golem_wheel_block", () -> new GolemWheelBlock(metalProperties()));

	private ModBlocks() {
	}

	/**
	 * All three blocks are drawn by block entity renderers, so none of them occludes its
	 * neighbours.
	 */
	private static BlockBehaviour.Properties metalProperties() {
		// Hardness 3.0 and blast resistance 6.0; a new builder on each call keeps the blocks from
		// sharing one mutable properties object.
		return BlockBehaviour.Properties.of()
				.mapColor(MapColor.METAL)
				.sound(SoundType.METAL)
				.strength(3.0F, 6.0F)
				.noOcclusion();
	}
}

/*
 * Declares the mod's three block entity types in one deferred register, each valid for exactly one
 * block. The statue's item handler is exposed through NeoForge's item-handler capability. The
 * suppliers look up ModBlocks holders only when registration runs, after blocks are registered.
 */
package org.evberio.create_brass_golem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.block.entity.AndesiteAlloyWheelBlockEntity;
import org.evberio.create_brass_golem.block.entity.BrassGolemStatueBlockEntity;
import org.evberio.create_brass_golem.block.entity.GolemWheelBlockEntity;

public final class ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, CreateBrassGolem.MODID);

	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AndesiteAlloyWheelBlockEntity>> ANDESITE_ALLOY_WHEEL_BLOCK_ENTITY =
			BLOCK_ENTITY_TYPES.register("andesite_alloy_wheel_block", () ->
					BlockEntityType.Builder.of(AndesiteAlloyWheelBlockEntity::new, ModBlocks.ANDESITE_ALLOY_WHEEL_BLOCK.get()).build(null));

	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GolemWheelBlockEntity>> GOLEM_WHEEL_BLOCK_ENTITY =
			BLOCK_ENTITY_TYPES.register("golem_wheel_block", () ->
					BlockEntityType.Builder.of(GolemWheelBlockEntity::new, ModBlocks.GOLEM_WHEEL_BLOCK.get()).build(null));

	/**
	 * Only this type gets a capability in registerCapabilities; the two wheel types expose none
	 * here.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BrassGolemStatueBlockEntity>> BRASS_GOLEM_STATUE_BLOCK_ENTITY =
			BLOCK_ENTITY_TYPES.register("brass_golem_statue", () ->
					BlockEntityType.Builder.of(BrassGolemStatueBlockEntity::new, ModBlocks.BRASS_GOLEM_STATUE.get()).build(null));

	private ModBlockEntities() {
	}

	/**
	 * The lambda ignores the side context, so every face and a null side receive the same handler
	 * from the statue.
	 */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				BRASS_GOLEM_STATUE_BLOCK_ENTITY.get(),
				(blockEntity, context) -> blockEntity.getItemHandler());
	}
}

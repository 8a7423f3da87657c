/*
 * Registers the mod's six items in one deferred register: the statue block item, a
 * sequenced-assembly intermediate, two GeckoLib wheel block items, the golem item and its spawn
 * egg. Block-backed entries fetch their block inside the supplier, which runs after blocks are
 * registered.
 */
package org.evberio.create_brass_golem.registry;

import com.simibubi.create.content.processing.sequenced.SequencedAssemblyItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.item.AndesiteAlloyWheelBlockItem;
import org.evberio.create_brass_golem.item.BrassGolemItem;
import org.evberio.create_brass_golem.item.GolemWheelBlockItem;

public final class ModItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(CreateBrassGolem.MODID);
	public static final DeferredItem<BlockItem> BRASS_GOLEM_STATUE_ITEM = ITEMS.registerSimpleBlockItem("brass_golem_statue", ModBlocks.BRASS_GOLEM_STATUE);
	/**
	 * Create's SequencedAssemblyItem marks the half-built statue between the steps of a sequenced
	 * assembly recipe.
	 */
	public static final DeferredItem<SequencedAssemblyItem> INCOMPLETE_BRASS_GOLEM_STATUE = ITEMS.register("incomplete_brass_golem_statue", () -> new SequencedAssemblyItem(new Item.Properties()));
	/**
	 * Declared as BlockItem, though the stored instance is the GeckoLib subclass.
	 */
	public static final DeferredItem<BlockItem> ANDESITE_ALLOY_WHEEL_BLOCK_ITEM =
			ITEMS.register("andesite_alloy_wheel_block", () -> new AndesiteAlloyWheelBlockItem(ModBlocks.ANDESITE_ALLOY_WHEEL_BLOCK.get(), new Item.Properties()));
	public static final DeferredItem<BlockItem> GOLEM_WHEEL_BLOCK_ITEM =
			ITEMS.register("golem_wheel_block", () -> new GolemWheelBlockItem(ModBlocks.GOLEM_WHEEL_BLOCK.get(), new Item.Properties()));
	public static final DeferredItem<Item> BRASS_GOLEM_ITEM = ITEMS.register("brass_golem", () -> new BrassGolemItem(new Item.Properties()));
	/**
	 * DeferredSpawnEggItem takes the entity holder rather than the type, because entity types are
	 * registered after items and are resolved later.
	 */
	public static final DeferredItem<Item> BRASS_GOLEM_SPAWN_EGG = ITEMS.register("brass_golem_spawn_egg", () ->
			new DeferredSpawnEggItem(ModEntities.BRASS_GOLEM, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

	private ModItems() {
	}
}

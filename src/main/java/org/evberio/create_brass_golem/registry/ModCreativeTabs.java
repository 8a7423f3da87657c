/*
 * Creates the mod's own creative tab and also adds some of its items to vanilla tabs. The tab sits
 * after the combat tab, shows the statue as its icon and lists five items. addCreative runs for
 * every tab's content build and reacts only to the building-blocks and spawn-eggs keys.
 */
package org.evberio.create_brass_golem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;

public final class ModCreativeTabs {
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, CreateBrassGolem.MODID);

	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BRASS_GOLEM_TAB = CREATIVE_MODE_TABS.register("brass_golem_tab", () ->
			CreativeModeTab.builder()
					.title(Component.translatable("itemGroup.create_brass_golem"))
					.withTabsBefore(CreativeModeTabs.COMBAT)
					.icon(() -> ModItems.BRASS_GOLEM_STATUE_ITEM.get().getDefaultInstance())
					.displayItems((params, output) -> {
						// Items appear in the order accepted; the incomplete statue is not listed
						// in any tab.
						output.accept(ModItems.BRASS_GOLEM_STATUE_ITEM.get());
						output.accept(ModItems.ANDESITE_ALLOY_WHEEL_BLOCK_ITEM.get());
						output.accept(ModItems.GOLEM_WHEEL_BLOCK_ITEM.get());
						output.accept(ModItems.BRASS_GOLEM_ITEM.get());
						output.accept(ModItems.BRASS_GOLEM_SPAWN_EGG.get());
					})
					.build());

	private ModCreativeTabs() {
	}

	public static void addCreative(BuildCreativeModeTabContentsEvent event) {
		// Tab keys are compared by identity, which works because ResourceKey instances are
		// interned.
		if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			event.accept(ModItems.BRASS_GOLEM_STATUE_ITEM);
			event.accept(ModItems.ANDESITE_ALLOY_WHEEL_BLOCK_ITEM);
			event.accept(ModItems.GOLEM_WHEEL_BLOCK_ITEM);
		}

		if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS)
			event.accept(ModItems.BRASS_GOLEM_SPAWN_EGG);
	}
}

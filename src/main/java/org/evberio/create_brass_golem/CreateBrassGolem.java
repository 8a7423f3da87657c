/*
 * Mod entry point: the constructor attaches each deferred registry to the mod event bus and
 * subscribes three listeners. Blocks, items, entities, block entities, creative tabs and sounds
 * are therefore registered when the bus posts its registration events. The attribute listener
 * pairs the brass golem entity type with the attribute set built by BrassGolemEntity.
 */
package org.evberio.create_brass_golem;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModBlockEntities;
import org.evberio.create_brass_golem.registry.ModBlocks;
import org.evberio.create_brass_golem.registry.ModCreativeTabs;
import org.evberio.create_brass_golem.registry.ModEntities;
import org.evberio.create_brass_golem.registry.ModItems;
import org.evberio.create_brass_golem.registry.ModSoundEvents;

@Mod(CreateBrassGolem.MODID)
public class CreateBrassGolem {
    public static final String MODID = "create_brass_golem";

    public CreateBrassGolem(IEventBus modEventBus) {
        // The registries are attached during construction, before the bus posts its registration
        // events; an entry whose registry is attached after those events is never registered.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModSoundEvents.SOUND_EVENTS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(ModCreativeTabs::addCreative);
        modEventBus.addListener(ModBlockEntities::registerCapabilities);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // ModEntities.BRASS_GOLEM.get() only resolves after registration, so the attribute set is
        // added in this event rather than in the constructor.
        event.put(ModEntities.BRASS_GOLEM.get(), BrassGolemEntity.createAttributes().build());
    }
}

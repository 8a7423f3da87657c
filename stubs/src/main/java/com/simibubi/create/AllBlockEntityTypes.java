// Stand-in for Create's block entity type registry.
package com.simibubi.create;

import com.simibubi.create.content.logistics.depot.DepotBlockEntity;
import com.simibubi.create.content.logistics.itemHatch.ItemHatchBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class AllBlockEntityTypes {
    /**
     * Belts get a depot block entity here, while Create gives belts their own BeltBlockEntity.
     */
    public static final BlockEntityType<DepotBlockEntity> DEPOT = BlockEntityType.Builder.of(DepotBlockEntity::new, AllBlocks.DEPOT.get(), AllBlocks.BELT.get()).build(null);
    public static final BlockEntityType<ItemHatchBlockEntity> ITEM_HATCH = BlockEntityType.Builder.of(ItemHatchBlockEntity::new, AllBlocks.ITEM_HATCH.get()).build(null);

    static {
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(AllBlocks.id("depot"), DEPOT);
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(AllBlocks.id("item_hatch"), ITEM_HATCH);
    }
}

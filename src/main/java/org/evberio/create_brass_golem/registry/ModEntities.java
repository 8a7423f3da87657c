/*
 * Registers the mod's single entity type, the brass golem, in a deferred register.
 */
package org.evberio.create_brass_golem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;

public final class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, CreateBrassGolem.MODID);
	/**
	 * Creature category, a hitbox 0.6 blocks wide and 1.0 tall with eyes at 0.75, and client
	 * tracking within 10 chunks. The build string is the type's data-fixer name and matches the
	 * registered id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BrassGolemEntity>> BRASS_GOLEM = ENTITY_TYPES.register("brass_golem", () ->
			EntityType.Builder.of(BrassGolemEntity::new, MobCategory.CREATURE)
					.sized(0.6F, 1.0F)
					.eyeHeight(0.75F)
					.clientTrackingRange(10)
					.build("create_brass_golem:brass_golem"));

	private ModEntities() {
	}
}

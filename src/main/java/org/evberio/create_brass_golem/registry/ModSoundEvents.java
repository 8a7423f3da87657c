package org.evberio.create_brass_golem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.ModResourceLocations;

/**
 * Sound events of the mod; SOUND_EVENTS must be registered on the mod event bus. The sound files
 * are listed in sounds.json.
 */
public final class ModSoundEvents {
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, CreateBrassGolem.MODID);

	public static final DeferredHolder<SoundEvent, SoundEvent> BRASS_GOLEM_STEP = SOUND_EVENTS.register("brass_golem_step", () ->
			SoundEvent.createVariableRangeEvent(ModResourceLocations.id("brass_golem_step")));

	private ModSoundEvents() {
	}
}

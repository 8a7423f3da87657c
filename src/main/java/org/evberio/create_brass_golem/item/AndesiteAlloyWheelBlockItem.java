/*
 * Makes the andesite alloy wheel's placeable item a GeckoLib animatable. It registers no animation
 * controllers, so nothing on it animates. The one cache, created with this item, serves every
 * stack of it.
 */
package org.evberio.create_brass_golem.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AndesiteAlloyWheelBlockItem extends BlockItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public AndesiteAlloyWheelBlockItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	/**
	 * Left empty on purpose of behaviour: with no controllers the item renders in its model's
	 * default pose.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}

package org.evberio.create_brass_golem.client.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.evberio.create_brass_golem.block.entity.AndesiteAlloyWheelBlockEntity;
import org.evberio.create_brass_golem.client.model.AndesiteAlloyWheelModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Draws the andesite alloy wheel through GeckoLib; the model turns the wheel with the block
 * entity's speed.
 */
public class AndesiteAlloyWheelRenderer extends GeoBlockRenderer<AndesiteAlloyWheelBlockEntity> {
    public AndesiteAlloyWheelRenderer(BlockEntityRendererProvider.Context context) {
        super(new AndesiteAlloyWheelModel());
    }
}

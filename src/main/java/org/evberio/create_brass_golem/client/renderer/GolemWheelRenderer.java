package org.evberio.create_brass_golem.client.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import org.evberio.create_brass_golem.block.entity.GolemWheelBlockEntity;
import org.evberio.create_brass_golem.client.model.GolemWheelModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Draws the golem wheel through GeckoLib; the model follows the kinetic angle and runs the golem.
 */
public class GolemWheelRenderer extends GeoBlockRenderer<GolemWheelBlockEntity> {
    public GolemWheelRenderer(BlockEntityRendererProvider.Context context) {
        super(new GolemWheelModel());
    }
}

// Stand-in for the game's mob renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Mob;

/**
 * Turns to 180 minus body yaw, flips X and Y, drops 1.501, poses the model, then draws it and each
 * layer; shadowRadius is ignored and no hurt overlay is ever applied.
 */
public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(180 - entity.yBodyRot));
        poseStack.scale(-1, -1, 1);
        poseStack.translate(0, -1.501F, 0);
        float swing = entity.walkAnimation.position(partialTick);
        float amount = Math.min(entity.walkAnimation.speed(partialTick), 1);
        float age = entity.tickCount + partialTick;
        float headYaw = entity.yHeadRot - entity.yBodyRot;
        model.setupAnim(entity, swing, amount, age, headYaw, entity.getXRot());
        model.renderToBuffer(poseStack, buffers.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity))), light, OverlayTexture.NO_OVERLAY, -1);
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffers, light, entity, swing, amount, partialTick, age, headYaw, entity.getXRot());
        }
        poseStack.popPose();
    }
}

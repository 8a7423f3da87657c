// Stand-in for the game's entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

/**
 * Contract for drawing an entity.
 */
public abstract class EntityRenderer<T extends Entity> {
    public abstract void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light);
}

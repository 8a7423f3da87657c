/*
 * Draws the golem's held stack on top of the golem model as a render layer. render skips empty
 * stacks. Otherwise it pushes a pose, lets applyTransform place the item by its kind, renders it
 * through the item renderer with a context from displayContext, and pops the pose. applyTransform
 * and displayContext both sort stacks with isCreateWrench, the ModTags.TOOLS tag and
 * isBrassGolemItem.
 */
package org.evberio.create_brass_golem.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.ModTags;
import org.evberio.create_brass_golem.client.model.BrassGolemModel;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;
import org.evberio.create_brass_golem.registry.ModItems;

public class BrassGolemHeldItemLayer extends RenderLayer<BrassGolemEntity, BrassGolemModel<BrassGolemEntity>> {
    public BrassGolemHeldItemLayer(RenderLayerParent<BrassGolemEntity, BrassGolemModel<BrassGolemEntity>> renderer) {
        super(renderer);
    }

    @Override
    public void render(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            BrassGolemEntity entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        // The stack is read from the entity on every frame; an empty stack draws nothing and
        // leaves the pose stack untouched.
        ItemStack stack = entity.getHeldStack();
        if (stack.isEmpty()) {
            return;
        }

        // Push and pop bracket the item transform so its translation, rotations and scale don't
        // carry into anything drawn after this layer.
        poseStack.pushPose();
        applyTransform(poseStack, stack, ageInTicks);
        // The entity id is passed as the int seed argument, so a given golem renders its item with
        // the same seed every frame.
        Minecraft.getInstance().getItemRenderer().renderStatic(
                stack,
                displayContext(stack),
                packedLight,
                OverlayTexture.NO_OVERLAY,
                poseStack,
                bufferSource,
                entity.level(),
                entity.getId()
        );
        poseStack.popPose();
    }

    private static void applyTransform(PoseStack poseStack, ItemStack stack, float ageInTicks) {
        // Branch order matters: the wrench is tested before the tools tag, so a wrench that also
        // carries the tag still gets this placement. The pose stack composes right to left, so
        // item vertices are first scaled to 0.75, then turned about Z, Y and X, and then moved.
        if (isCreateWrench(stack)) {
            poseStack.translate(0.1F, 1.15F, -0.3F);
            poseStack.mulPose(Axis.XP.rotationDegrees(30.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(1));
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
            poseStack.scale(0.75F, 0.75F, 0.75F);
        } else if (stack.is(ModTags.TOOLS)) {
            poseStack.translate(0.0F, 1.25F, -0.45F);
            poseStack.mulPose(Axis.XP.rotationDegrees(45.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(1));
            poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
            poseStack.scale(0.75F, 0.75F, 0.75F);
        } else if (isBrassGolemItem(stack)) {
            poseStack.translate(0.0F, 1.15F, -0.34F);
            poseStack.mulPose(Axis.XP.rotationDegrees(82.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(180));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            poseStack.scale(1.2F, 1.2F, 1.2F);
        } else {
            poseStack.translate(0.0F, 1.15F, -0.35F);
            poseStack.mulPose(Axis.XP.rotationDegrees(82.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(180));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            poseStack.scale(1.2F, 1.2F, 1.2F);
        }
    }

    /**
     * Tools and the wrench use the right-hand third-person display transform and everything else
     * the ground one, matching the first two branches of applyTransform.
     */
    private static ItemDisplayContext displayContext(ItemStack stack) {
        return stack.is(ModTags.TOOLS) || isCreateWrench(stack)
                ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                : ItemDisplayContext.GROUND;
    }

    /**
     * Compares the item's registry key with ModResourceLocations.CREATE_WRENCH, so the match is by
     * id alone; any other key fails.
     */
    private static boolean isCreateWrench(ItemStack stack) {
        return ModResourceLocations.CREATE_WRENCH.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    private static boolean isBrassGolemItem(ItemStack stack) {
        return stack.is(ModItems.BRASS_GOLEM_ITEM.get()) || stack.is(ModItems.BRASS_GOLEM_STATUE_ITEM.get());
    }
}

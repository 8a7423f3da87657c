/*
 * Draws the brass golem statue block entity with the same BrassGolemModel the mob uses, posed by
 * setupStatuePose and given the statue texture. render places the model at the block, turns it by
 * the FACING state and draws it. If the statue shows an item, render then calls
 * renderDisplayedItem inside the same pose, so the item follows the model's position and rotation.
 * Item placement copies BrassGolemHeldItemLayer, except that ordinary items get their own scale.
 */
package org.evberio.create_brass_golem.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.ModTags;
import org.evberio.create_brass_golem.block.BrassGolemStatueBlock;
import org.evberio.create_brass_golem.block.entity.BrassGolemStatueBlockEntity;
import org.evberio.create_brass_golem.client.model.BrassGolemModel;
import org.evberio.create_brass_golem.registry.ModItems;

public class BrassGolemStatueRenderer implements BlockEntityRenderer<BrassGolemStatueBlockEntity> {
    private static final ResourceLocation TEXTURE = ModResourceLocations.id("textures/block/brass_golem_statue.png");
    /**
     * One model instance serves every statue this renderer draws, so its pose is set by
     * setupStatuePose right before each draw and is not kept per statue.
     */
    private final BrassGolemModel<?> model;

    public BrassGolemStatueRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new BrassGolemModel<>(context.bakeLayer(BrassGolemModel.LAYER_LOCATION));
    }

    @Override
    public void render(
            BrassGolemStatueBlockEntity statue,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        ItemStack displayedStack = statue.getDisplayedStack();
        Direction facing = statue.getBlockState().getValue(BrassGolemStatueBlock.FACING);

        poseStack.pushPose();
        // Moves to the block's horizontal center and 1.5 blocks up, then turns by the negated
        // facing yaw; for example, a statue facing north (yaw 180) is rotated by -180 degrees.
        poseStack.translate(0.5D, 1.5D, 0.5D);
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        // Flipping Y and Z stands the model upright, since its Y axis points down in model space.
        poseStack.scale(1.0F, -1.0F, -1.0F);
        // The pose depends only on whether a stack is displayed.
        model.setupStatuePose(!displayedStack.isEmpty());

        // Uses a cutout render type without back-face culling, keyed to the statue texture; the
        // color 0xFFFFFFFF draws the model untinted and opaque.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

        // The item is drawn before popPose, so it inherits the facing rotation and the axis flip
        // applied above.
        if (!displayedStack.isEmpty()) {
            renderDisplayedItem(displayedStack, statue, poseStack, bufferSource, packedLight);
        }

        poseStack.popPose();
    }

    private static void renderDisplayedItem(
            ItemStack stack,
            BrassGolemStatueBlockEntity statue,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight
    ) {
        poseStack.pushPose();
        applyHeldItemTransform(poseStack, stack);
        Minecraft.getInstance().getItemRenderer().renderStatic(
                stack,
                displayContext(stack),
                packedLight,
                OverlayTexture.NO_OVERLAY,
                poseStack,
                bufferSource,
                statue.getLevel(),
                (int) statue.getBlockPos().asLong()
        );
        poseStack.popPose();
    }

    private static void applyHeldItemTransform(PoseStack poseStack, ItemStack stack) {
        // Uses the same branch order as the held-item layer, wrench first and then the tools tag,
        // so a tagged wrench takes the wrench placement.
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
        } else {
            poseStack.translate(0.0F, 1.15F, -0.35F);
            poseStack.mulPose(Axis.XP.rotationDegrees(82.0F));
            poseStack.mulPose(Axis.YP.rotationDegrees(180));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            // Unlike the mob layer, golem or statue items and ordinary items share one translation
            // here and differ only in size: 1.2 for the former and 1.1 for everything else.
            float scale = isBrassGolemItem(stack) ? 1.2F : 1.1F;
            poseStack.scale(scale, scale, scale);
        }
    }

    /**
     * Matches the held-item layer's choice: tools and the wrench use the right-hand third-person
     * display transform, and other items use the ground one.
     */
    private static ItemDisplayContext displayContext(ItemStack stack) {
        return stack.is(ModTags.TOOLS) || isCreateWrench(stack)
                ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                : ItemDisplayContext.GROUND;
    }

    private static boolean isCreateWrench(ItemStack stack) {
        return ModResourceLocations.CREATE_WRENCH.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    private static boolean isBrassGolemItem(ItemStack stack) {
        return stack.is(ModItems.BRASS_GOLEM_ITEM.get()) || stack.is(ModItems.BRASS_GOLEM_STATUE_ITEM.get());
    }
}

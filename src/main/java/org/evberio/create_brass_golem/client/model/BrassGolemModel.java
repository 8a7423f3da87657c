/*
 * Builds a six-part golem mesh on a 64 by 32 texture and poses it. The constructor finds parts by
 * the same names createBodyLayer gives them, so a rename must change both places. setupAnim turns
 * the head by the look angles, swings legs and arms with walking, and lifts both arms forward
 * while the golem holds an item; setupStatuePose instead puts every moving part at rest. Both
 * write the same rotation fields, which keep their values until overwritten, so the last of the
 * two to run before renderToBuffer decides the pose.
 */
package org.evberio.create_brass_golem.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.evberio.create_brass_golem.ModResourceLocations;
import org.evberio.create_brass_golem.entity.BrassGolemEntity;

/**
 * The golem's model, shared by the entity and the statue. Units are pixels, 16 to a block; the
 * feet rest at y 24 and the head's top at y 8, so the golem stands one block tall like its hitbox.
 */
public class BrassGolemModel<T extends Entity> extends EntityModel<T> {
    /**
     * Renderers bake the mesh by this location, which pairs it with createBodyLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ModResourceLocations.id("brass_golem"), "main");

    /**
     * Arms raised forward to carry an item in both hands.
     */
    private static final float HOLDING_ARM_X_ROT = -1.25F;
    /**
     * For example a head yaw of 90 degrees becomes about 1.571 radians.
     */
    private static final float DEGREES_TO_RADIANS = (float) Math.PI / 180.0F;

    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public BrassGolemModel(ModelPart root) {
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Each box is placed relative to its part's pivot: the head box spans -4 to 0 above a
        // pivot at 12, so pixels 8 to 12 with the pivot at the neck; the body runs 12 to 19, the
        // arms pivot at the shoulder at 13 and reach 19, and the legs pivot at the hip at 19 and
        // reach the feet at 24.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -4.0F, -3.0F, 6, 4, 6), PartPose.offset(0.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 10).addBox(-4.0F, 0.0F, -3.0F, 8, 7, 6), PartPose.offset(0.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(28, 0).addBox(-2.0F, -1.0F, -1.5F, 2, 7, 3), PartPose.offset(-4.0F, 13.0F, 0.0F));
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(38, 0).addBox(0.0F, -1.0F, -1.5F, 2, 7, 3), PartPose.offset(4.0F, 13.0F, 0.0F));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(28, 10).addBox(-1.5F, 0.0F, -1.5F, 3, 5, 3), PartPose.offset(-2.0F, 19.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(40, 10).addBox(-1.5F, 0.0F, -1.5F, 3, 5, 3), PartPose.offset(2.0F, 19.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * DEGREES_TO_RADIANS;
        head.xRot = headPitch * DEGREES_TO_RADIANS;
        // The legs swing against each other, and each arm against the leg on its side.
        float swing = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightLeg.xRot = swing * 1.4F;
        leftLeg.xRot = -swing * 1.4F;
        // Holding an item only changes the arms; the legs keep their walking swing.
        if (entity instanceof BrassGolemEntity golem && golem.isHoldingItem()) {
            rightArm.xRot = HOLDING_ARM_X_ROT;
            leftArm.xRot = HOLDING_ARM_X_ROT;
        } else {
            rightArm.xRot = -swing;
            leftArm.xRot = swing;
        }
    }

    /**
     * The statue stands still: every part at rest, with the arms forward when it displays an item.
     */
    public void setupStatuePose(boolean holdingItem) {
        // Every field setupAnim writes is reset here, since each rotation would otherwise keep its
        // last value.
        head.xRot = 0.0F;
        head.yRot = 0.0F;
        rightLeg.xRot = 0.0F;
        leftLeg.xRot = 0.0F;
        rightArm.xRot = holdingItem ? HOLDING_ARM_X_ROT : 0.0F;
        leftArm.xRot = holdingItem ? HOLDING_ARM_X_ROT : 0.0F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // All six parts get the same light, overlay and colour, so a tint passed in covers the
        // whole golem.
        head.render(poseStack, buffer, packedLight, packedOverlay, color);
        body.render(poseStack, buffer, packedLight, packedOverlay, color);
        rightArm.render(poseStack, buffer, packedLight, packedOverlay, color);
        leftArm.render(poseStack, buffer, packedLight, packedOverlay, color);
        rightLeg.render(poseStack, buffer, packedLight, packedOverlay, color);
        leftLeg.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}

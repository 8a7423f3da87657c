// Stand-in for the game's item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

/**
 * renderStatic draws nothing, recording a copy of the stack, context and pose matrix.
 */
public class ItemRenderer {
    private final List<Call> calls = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        calls.add(new Call(stack.copy(), context, new Matrix4f(poseStack.last().pose())));
    }

    public List<Call> getCalls() { return calls; }

    public record Call(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {
    }
}

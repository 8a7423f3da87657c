/*
 * Each client player tick, when the local player holds the brass golem item in the main hand, this
 * reads the item's stored configuration and outlines the pickup area (saved or still being chosen)
 * and the deposit block. The area's bounds, legality and colour come from
 * BrassGolemSelectionPreview. Drawing goes through Create's Outliner with fixed string keys that
 * identify each outline from one tick to the next.
 */
package org.evberio.create_brass_golem.client;

import net.createmod.catnip.outliner.Outliner;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.evberio.create_brass_golem.BrassGolemLogistics;
import org.evberio.create_brass_golem.CreateBrassGolem;
import org.evberio.create_brass_golem.item.BrassGolemItem;
import org.evberio.create_brass_golem.registry.ModItems;

@EventBusSubscriber(modid = CreateBrassGolem.MODID, value = Dist.CLIENT)
public class BrassGolemItemClientEvents {
    @SubscribeEvent
    public static void drawConfiguredAreas(final PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // PlayerTickEvent.Post also fires for other players the client ticks, and only the local
        // player's held item matters here.
        if (player != Minecraft.getInstance().player) {
            return;
        }
        ItemStack stack = player.getMainHandItem();
        if (!stack.is(ModItems.BRASS_GOLEM_ITEM.get())) {
            return;
        }
        CompoundTag config = BrassGolemItem.getConfiguration(stack);
        BrassGolemSelectionPreview.Selection selection = BrassGolemSelectionPreview.getSelection(config, Minecraft.getInstance());
        // getSelection returns null when the item stores neither a first corner nor a saved area.
        // A preview and a saved area use different keys so they stay separate outlines.
        if (selection != null) {
            showBox(selection.preview() ? "brass_golem_pickup_preview" : "brass_golem_pickup_area", selection.box(), selection.color());
        }
        if (BrassGolemLogistics.hasPos(config, "Deposit")) {
            BlockPos deposit = BrassGolemLogistics.getPos(config, "Deposit");
            // An AABB built from one BlockPos spans exactly that block. The deposit is always
            // drawn in the same gold colour, whatever the area's legality.
            showBox("brass_golem_deposit", new AABB(deposit), 0xDDC166);
        }
    }

    /**
     * A line width of 1/16 is one sixteenth of a block.
     */
    private static void showBox(String key, AABB box, int color) {
        Outliner.getInstance().showAABB(key, box).colored(color).lineWidth(1 / 16f);
    }

}

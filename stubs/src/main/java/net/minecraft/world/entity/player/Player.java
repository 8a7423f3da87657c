// Stand-in for Minecraft's player, with the actions a run drives.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private boolean shiftKeyDown;
    private String lastMessage;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            inventory.items.set(inventory.selected, stack);
        else
            inventory.offhand.set(0, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemEntity drop(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message.getString(); }

    public String getLastMessage() { return lastMessage; }

    /**
     * Posts no RightClickBlock event and skips NeoForge's onItemUseFirst hook, both of which the
     * real server path runs.
     */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = getMainHandItem();
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, pos, false);
        BlockState state = level().getBlockState(pos);
        if (!shiftKeyDown || stack.isEmpty() && inventory.offhand.get(0).isEmpty()) {
            ItemInteractionResult r = state.useItemOn(stack, level(), this, hand, hit);
            if (r.consumesAction())
                return r.result();
            InteractionResult r2 = r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION ? state.useWithoutItem(level(), this, hit) : InteractionResult.PASS;
            if (r2.consumesAction())
                return r2;
        }
        if (stack.isEmpty())
            return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult r = stack.getItem().useOn(new UseOnContext(this, hand, hit));
        if (abilities.instabuild)
            stack.setCount(count);
        return r;
    }

    /**
     * Posts no RightClickItem event and checks no cooldown, unlike the real path.
     */
    public InteractionResultHolder<ItemStack> useItemInAir() {
        InteractionResultHolder<ItemStack> r = getMainHandItem().getItem().use(level(), this, InteractionHand.MAIN_HAND);
        setItemInHand(InteractionHand.MAIN_HAND, r.getObject());
        return r;
    }

    /**
     * Only posts the event and reports cancellation; no block is damaged or broken.
     */
    public boolean leftClickBlock(BlockPos pos, Direction face) { return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(this, pos, face)).isCanceled(); }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.interact(this, hand); }

    /**
     * Posts only the Post tick event; NeoForge also posts PlayerTickEvent.Pre before the tick.
     */
    @Override
    public void tick() {
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public void logOut() { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this)); }
}

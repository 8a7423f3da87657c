// Stand-in for Create's package item.
package com.simibubi.create.content.logistics.box;

import net.minecraft.world.item.*;

public class PackageItem extends Item {
    public PackageItem(Properties properties) {
        super(properties);
    }

    public static boolean isPackage(ItemStack stack) {
        return stack.getItem() instanceof PackageItem;
    }

    public boolean canFitInsideContainerItems() {
        return false;
    }
}

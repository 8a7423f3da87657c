// Stand-in for Create's conversion recipe shown in JEI.
package com.simibubi.create.compat.jei;

import net.minecraft.world.item.ItemStack;

public record ConversionRecipe(ItemStack getInput, ItemStack getOutput) {
    public static ConversionRecipe create(ItemStack input, ItemStack output) {
        return new ConversionRecipe(input, output);
    }
}

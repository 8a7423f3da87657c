// Stand-in for Create's mysterious item conversion JEI category.
package com.simibubi.create.compat.jei.category;

import com.simibubi.create.compat.jei.ConversionRecipe;
import java.util.*;

public class MysteriousItemConversionCategory {
    public static final List<ConversionRecipe> RECIPES = new ArrayList<>();
}

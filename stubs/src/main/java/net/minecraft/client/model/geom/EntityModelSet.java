// Stand-in for the game's set of entity model layers.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * bakeLayer on an unregistered location throws NullPointerException.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    public void register(ModelLayerLocation location, LayerDefinition definition) { layers.put(location, definition); }
    public ModelPart bakeLayer(ModelLayerLocation location) { return layers.get(location).bakeRoot(); }
}

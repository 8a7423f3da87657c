// Stand-in for GeckoLib's model.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor processor = new AnimationProcessor();
    private ResourceLocation loaded;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
    }

    public AnimationProcessor getAnimationProcessor() { return processor; }

    public void handleAnimations(T animatable, long instanceId, float partialTick) {
        ResourceLocation location = getModelResource(animatable);
        if (!location.equals(loaded)) {
            processor.bones.clear();
            var in = GeoModel.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
            for (JsonElement bone : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
                // Each bone starts at zero, ignoring the file's rotation; GeckoLib builds bones
                // from the baked model.
                processor.bones.put(bone.getAsJsonObject().get("name").getAsString(), new GeoBone());
            }
            loaded = location;
        }
        // Runs no animation controllers; only setCustomAnimations moves bones.
        setCustomAnimations(animatable, instanceId, new AnimationState<>(animatable, partialTick));
    }
}

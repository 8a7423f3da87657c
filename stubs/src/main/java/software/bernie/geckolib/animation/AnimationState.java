// Stand-in for GeckoLib's animation state.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public record AnimationState<T extends GeoAnimatable>(T getAnimatable, float getPartialTick) {
}

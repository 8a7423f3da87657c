// Stand-in for GeckoLib's animatable instance cache.
package software.bernie.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}

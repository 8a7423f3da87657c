// Stand-in for GeckoLib's animation processor.
package software.bernie.geckolib.animation;

import java.util.*;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor {
    public final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public GeoBone getBone(String name) { return bones.get(name); }
}

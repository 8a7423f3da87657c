// Stand-in for Create's scene builder: adds kinetic speed to the world calls.
package com.simibubi.create.foundation.ponder;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.createmod.ponder.api.scene.*;
import net.minecraft.core.BlockPos;

public class CreateSceneBuilder extends SceneBuilder {
    public CreateSceneBuilder(SceneBuilder builder) {
        super(builder.scene);
    }

    @Override
    public CreateWorld world() {
        return new CreateWorld();
    }

    public class CreateWorld extends World {
        /**
         * Applies the speed at once; Create queues it as a scene instruction.
         */
        public void setKineticSpeed(Selection selection, float speed) {
            for (BlockPos pos : selection.positions)
                if (scene.level.getBlockEntity(pos) instanceof KineticBlockEntity be)
                    be.setSpeed(speed);
        }
    }
}

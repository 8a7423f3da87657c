// Stand-in for Ponder's entity element.
package net.createmod.ponder.api.element;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;

public class EntityElement {
    public final Entity entity;

    public EntityElement(Entity entity) {
        this.entity = entity;
    }

    public void ifPresent(Consumer<Entity> action) {
        if (entity != null)
            action.accept(entity);
    }
}

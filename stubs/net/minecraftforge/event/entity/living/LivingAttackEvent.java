// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
    private final Entity entity;

    public LivingAttackEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}

// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
    private final Entity entity;

    public LivingAttackEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}

// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
    private final HitResult hit;

    public ProjectileImpactEvent(HitResult hit) { this.hit = hit; }

    public HitResult getRayTraceResult() { return hit; }
}

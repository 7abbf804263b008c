// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.event.entity;

import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

public class ProjectileImpactEvent extends Event {
    private final HitResult hit;

    public ProjectileImpactEvent(HitResult hit) { this.hit = hit; }

    public HitResult getRayTraceResult() { return hit; }
}

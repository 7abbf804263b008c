// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type m_6662_();

    public enum Type { ENTITY }
}

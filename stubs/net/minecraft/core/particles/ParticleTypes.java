// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123796_ = "particle f_123796_";
    public static final String f_123766_ = "particle f_123766_";
}

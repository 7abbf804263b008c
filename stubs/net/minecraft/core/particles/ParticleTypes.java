// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123796_ = "particle f_123796_";
    public static final String f_123766_ = "particle f_123766_";
}

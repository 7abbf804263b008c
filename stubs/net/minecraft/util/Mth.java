// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }
}

// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}

// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}

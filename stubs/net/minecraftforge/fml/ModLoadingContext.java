// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static ModLoadingContext current = new ModLoadingContext();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public static ModLoadingContext get() { return current; }

    /** Loads the spec's values, which start at their defaults. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.load(); }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }
}

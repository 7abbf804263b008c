// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The loader's part: constructs the @Mod class, then registers each @Mod.EventBusSubscriber class of
 * that mod on the bus its annotation names, when the running Dist is among its values. Each load starts
 * with new buses and a new loading context.
 */
public class ModLoader {
    public static Bus FORGE = new Bus(), MOD = new Bus();

    public static void load(Class<?> modClass, Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        FORGE = new Bus();
        MOD = new Bus();
        ModLoadingContext.current = new ModLoadingContext();
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
            Class<?> c = Class.forName(name, false, modClass.getClassLoader());
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && s.modid().equals(modId) && Arrays.asList(s.value()).contains(dist)) {
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD : FORGE).register(c);
            }
        }
    }

    /** Posts an event to each static @SubscribeEvent method whose parameter accepts it. */
    public static class Bus {
        private final List<Method> listeners = new ArrayList<>();

        void register(Class<?> subscriber) {
            for (Method m : subscriber.getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(m);
            }
        }

        public <E extends Event> E post(E event) throws Exception {
            for (Method m : listeners) if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
            return event;
        }
    }
}

// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();
    private boolean loaded;

    /** Done when the spec is registered: its values start at their defaults. */
    public void load() {
        loaded = true;
        values.forEach(ConfigValue::reset);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The text is dropped; Forge attaches it to the next defined value.
         */
        public Builder comment(String comment) { return this; }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            value.spec = spec;
            value.path = String.join(".", path) + (path.isEmpty() ? "" : ".") + name;
            spec.values.add(value);
            return value;
        }

        /**
         * Min and max are ignored here; Forge checks the loaded value against them and replaces
         * one outside the range with the default.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(name, new DoubleValue(defaultValue)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(name, new IntValue(defaultValue)); }
        public BooleanValue define(String name, boolean defaultValue) { return add(name, new BooleanValue(defaultValue)); }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        public String path;
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        /**
         * Only changes this in-memory value, with no range check; Forge's set writes into the
         * backing config.
         */
        public void set(T value) { this.value = value; }

        void reset() { value = defaultValue; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}

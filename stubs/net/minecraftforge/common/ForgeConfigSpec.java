// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;
    private boolean loaded;

    ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Done when the spec is registered: its values start at their defaults. */
    public void load() {
        loaded = true;
        values.forEach(ConfigValue::reset);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private ForgeConfigSpec spec;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private String path(String name) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + name; }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(this, path(name), defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(this, path(name), defaultValue)); }

        public ForgeConfigSpec build() { return spec = new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        private final Builder builder;
        public final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(Builder builder, String path, T defaultValue) {
            this.builder = builder;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            if (builder.spec == null || !builder.spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        public void set(T value) { this.value = value; }

        public void reset() { value = defaultValue; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, String path, double defaultValue) { super(builder, path, defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String path, int defaultValue) { super(builder, path, defaultValue); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String path, boolean defaultValue) { super(builder, path, defaultValue); }
    }
}

// Stand-in for Forge's config system (the host): values start at their defaults, and set clamps
// them to the range they were defined with. Nothing is read from or written to a file.
package net.minecraftforge.common;

public class ForgeConfigSpec {

    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return new DoubleValue(defaultValue, min, max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final T min;
        private final T max;
        private volatile T value;

        ConfigValue(T defaultValue, T min, T max) {
            this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * The default is returned from the start, whereas Forge's get throws until the config has
         * been loaded.
         */
        public T get() {
            return value;
        }

        /** e.g. 64.0 on a value defined in 1.0..48.0 becomes 48.0. */
        public void set(T newValue) {
            if (min != null && newValue.compareTo(min) < 0) newValue = min;
            if (max != null && newValue.compareTo(max) > 0) newValue = max;
            value = newValue;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, min, max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, min, max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, null, null);
        }
    }
}

// Stand-in for Forge's ForgeConfigSpec: sections, defaults and validators, loaded from a TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private Config config = Config.inMemory();

    public void load(Path file) throws IOException {
        // A missing file is left absent; Forge creates it with defaults.
        config = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }

        public Builder push(String path) {
            section.add(path);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /**
         * Drops the comment; Forge writes it into the file.
         */
        public Builder comment(String... comment) { return this; }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            List<String> fullPath = new ArrayList<>(section);
            fullPath.add(path);
            return new ConfigValue<>(spec, fullPath, defaultValue, validator);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return define(path, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
        }
    }

    /** A value that is present and valid in the loaded file replaces the default. */
    public record ConfigValue<T>(ForgeConfigSpec spec, List<String> path, T defaultValue, Predicate<Object> validator) {
        @SuppressWarnings("unchecked")
        public T get() {
            Object loaded = spec.config.get(path);
            // Falls back without touching the file, while Forge rewrites an invalid entry with its
            // default.
            return loaded != null && validator.test(loaded) ? (T) loaded : defaultValue;
        }
    }
}

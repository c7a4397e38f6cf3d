// Stand-in for Minecraft's DimensionDataStorage: a level's saved data, a file per name.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) {
                return create.get();
            }
            CompoundTag tag = new CompoundTag();
            try (var reader = Files.newBufferedReader(file)) {
                tag.values.load(reader);
            } catch (IOException e) {
                // Throws, where Minecraft logs a failed read and creates fresh data.
                throw new UncheckedIOException(e);
            }
            return load.apply(tag);
        });
    }

    public void save() throws IOException {
        for (var entry : cache.entrySet()) {
            if (entry.getValue().dirty) {
                Files.createDirectories(folder);
                try (var writer = Files.newBufferedWriter(folder.resolve(entry.getKey() + ".dat"))) {
                    // Writes a text properties file; Minecraft writes compressed NBT.
                    entry.getValue().m_7176_(new CompoundTag()).values.store(writer, null);
                }
                entry.getValue().dirty = false;
            }
        }
    }
}

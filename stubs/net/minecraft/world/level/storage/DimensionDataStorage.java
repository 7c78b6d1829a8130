// Minecraft stand-in: each data is a <name>.dat file of its tag tree in Java serialization.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path folder;
    private final HolderLookup.Provider registries;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder, HolderLookup.Provider registries) { this.folder = folder; this.registries = registries; }

    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            if (!Files.exists(file)) return factory.constructor().get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return factory.deserializer().apply((CompoundTag) in.readObject(), registries);
            } catch (IOException | ClassNotFoundException e) {
                // A file that fails to read throws here, where Minecraft logs the error and starts
                // from fresh data.
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> data : cache.entrySet()) {
            if (!data.getValue().isDirty()) continue;
            Files.createDirectories(folder);
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(data.getKey() + ".dat")))) { out.writeObject(data.getValue().save(new CompoundTag(), registries)); }
            data.getValue().setDirty(false);
        }
    }
}

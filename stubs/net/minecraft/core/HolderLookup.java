// Minecraft stand-in
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry);
    }

    record RegistryLookup<T>(Map<ResourceKey<T>, Holder.Reference<T>> elements) {
        public Stream<Holder.Reference<T>> listElements() { return elements.values().stream(); }
        public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(elements.get(key)); }
    }
}

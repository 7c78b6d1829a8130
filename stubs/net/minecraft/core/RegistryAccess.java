// Minecraft stand-in: it holds the enchantment registry alone.
package net.minecraft.core;

import static net.minecraft.world.entity.EquipmentSlot.*;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<Enchantment>, Holder.Reference<Enchantment>> enchantments = new LinkedHashMap<>();

    public RegistryAccess() {
        enchantments.put(Enchantments.THORNS, new Holder.Reference<>(new Enchantment(3, Set.of(HEAD, CHEST, LEGS, FEET))));
        enchantments.put(Enchantments.SHARPNESS, new Holder.Reference<>(new Enchantment(5, Set.of(MAINHAND))));
    }

    /**
     * Returns the enchantments for any key, where the game throws for an absent registry.
     */
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry) {
        return new HolderLookup.RegistryLookup<>((Map<ResourceKey<T>, Holder.Reference<T>>) (Map<?, ?>) enchantments);
    }
}

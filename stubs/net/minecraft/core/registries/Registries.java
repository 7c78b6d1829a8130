// Minecraft stand-in
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(ResourceLocation.withDefaultNamespace("enchantment"));
}

// Minecraft stand-in
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> THORNS = key("thorns"), SHARPNESS = key("sharpness");

    private static ResourceKey<Enchantment> key(String path) { return new ResourceKey<>(ResourceLocation.withDefaultNamespace(path)); }
}

// Minecraft stand-in
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    // Each enchantment that fits the item's slot, at its highest level L with 10 * L within the enchanting level.
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int level, ItemStack stack, Stream<Holder<Enchantment>> possible) {
        return possible.filter(e -> level >= 10 && e.value().slots().contains(stack.getItem().slot()))
            .map(e -> new EnchantmentInstance(e, Math.min(e.value().maxLevel(), level / 10))).toList();
    }
}

// Minecraft stand-in
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.world.entity.EquipmentSlot;

public record Enchantment(int maxLevel, Set<EquipmentSlot> slots) {}

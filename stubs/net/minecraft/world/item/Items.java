// Minecraft stand-in
package net.minecraft.world.item;

import static net.minecraft.world.entity.EquipmentSlot.*;

import net.minecraft.world.entity.EquipmentSlot;

public final class Items {
    public static final Item AIR = of(null), FIREWORK_ROCKET = of(null), SPLASH_POTION = of(null), SHIELD = of(OFFHAND), BOW = new ProjectileWeaponItem();
    public static final Item WOODEN_SWORD = of(MAINHAND), STONE_SWORD = of(MAINHAND), IRON_SWORD = of(MAINHAND), GOLDEN_SWORD = of(MAINHAND),
        DIAMOND_SWORD = of(MAINHAND), NETHERITE_SWORD = of(MAINHAND), IRON_AXE = of(MAINHAND), DIAMOND_AXE = of(MAINHAND), NETHERITE_PICKAXE = of(MAINHAND);
    public static final Item LEATHER_HELMET = of(HEAD), CHAINMAIL_HELMET = of(HEAD), IRON_HELMET = of(HEAD), GOLDEN_HELMET = of(HEAD), DIAMOND_HELMET = of(HEAD), NETHERITE_HELMET = of(HEAD);
    public static final Item LEATHER_CHESTPLATE = of(CHEST), CHAINMAIL_CHESTPLATE = of(CHEST), IRON_CHESTPLATE = of(CHEST), GOLDEN_CHESTPLATE = of(CHEST), DIAMOND_CHESTPLATE = of(CHEST), NETHERITE_CHESTPLATE = of(CHEST);
    public static final Item LEATHER_LEGGINGS = of(LEGS), CHAINMAIL_LEGGINGS = of(LEGS), IRON_LEGGINGS = of(LEGS), GOLDEN_LEGGINGS = of(LEGS), DIAMOND_LEGGINGS = of(LEGS), NETHERITE_LEGGINGS = of(LEGS);
    public static final Item LEATHER_BOOTS = of(FEET), CHAINMAIL_BOOTS = of(FEET), IRON_BOOTS = of(FEET), GOLDEN_BOOTS = of(FEET), DIAMOND_BOOTS = of(FEET), NETHERITE_BOOTS = of(FEET);

    private static Item of(EquipmentSlot slot) { return new Item(slot); }
}

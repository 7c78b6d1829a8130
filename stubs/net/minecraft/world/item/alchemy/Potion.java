// Minecraft stand-in
package net.minecraft.world.item.alchemy;

public class Potion {}

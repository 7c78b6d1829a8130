// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    private final EquipmentSlot slot;

    public Item(EquipmentSlot slot) { this.slot = slot; }
    public EquipmentSlot slot() { return slot; }
}

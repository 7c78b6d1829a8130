// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem() { super(EquipmentSlot.MAINHAND); }
}

// Minecraft stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Entity {
    private final ItemStack item;

    public ThrownPotion(Level level, ItemStack item) { super(EntityType.POTION, level); this.item = item; }
    public ItemStack getItem() { return item; }
}

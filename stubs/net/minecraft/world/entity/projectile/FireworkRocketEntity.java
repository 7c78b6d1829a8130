// Minecraft stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    private final ItemStack item;

    /**
     * Keeps the given stack itself; Minecraft stores a copy.
     */
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.FIREWORK_ROCKET, level); setPos(x, y, z); this.item = item; }
    public ItemStack getItem() { return item; }
}

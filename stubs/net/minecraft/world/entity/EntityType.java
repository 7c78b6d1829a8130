// Minecraft stand-in
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Mob> ZOMBIE = mob(20, 0.23, 3), SKELETON = mob(20, 0.25, 2), WARDEN = mob(500, 0.3, 30), ENDER_DRAGON = mob(200, 0.7, 10),
        BLAZE = mob(20, 0.23, 6), GHAST = mob(10, 0.7, 2), MAGMA_CUBE = mob(16, 0.2, 3), HOGLIN = mob(40, 0.3, 6), PIGLIN = mob(16, 0.35, 5), PIGLIN_BRUTE = mob(50, 0.35, 7),
        ZOGLIN = mob(40, 0.3, 6), ZOMBIFIED_PIGLIN = mob(20, 0.23, 5), WITHER_SKELETON = mob(20, 0.25, 4), STRIDER = mob(20, 0.175, 0);
    public static final EntityType<Player> PLAYER = new EntityType<>(20, 0.1, 1);
    public static final EntityType<ThrownPotion> POTION = new EntityType<>(0, 0, 0);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = new EntityType<>(0, 0, 0);
    final double health, speed, attack;

    private EntityType(double health, double speed, double attack) { this.health = health; this.speed = speed; this.attack = attack; }
    private static EntityType<Mob> mob(double health, double speed, double attack) { return new EntityType<>(health, speed, attack); }
    /**
     * Always builds a Mob, whatever the type, where Minecraft's create makes an entity of the
     * type's own class.
     */
    public Mob create(Level level) { return new Mob(this, level); }
}

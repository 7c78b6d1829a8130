// Minecraft stand-in
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder.Reference<>(new Attribute()), MOVEMENT_SPEED = new Holder.Reference<>(new Attribute()), ATTACK_DAMAGE = new Holder.Reference<>(new Attribute()),
        ARMOR = new Holder.Reference<>(new Attribute()), ARMOR_TOUGHNESS = new Holder.Reference<>(new Attribute()), SCALE = new Holder.Reference<>(new Attribute());
}

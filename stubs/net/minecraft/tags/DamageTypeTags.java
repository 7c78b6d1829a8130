// Minecraft stand-in
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_LIGHTNING = new TagKey<>();
}

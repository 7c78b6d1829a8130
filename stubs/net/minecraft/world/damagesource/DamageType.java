// Minecraft stand-in
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

public record DamageType(Set<TagKey<DamageType>> tags) {}

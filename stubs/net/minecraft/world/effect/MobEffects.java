// Minecraft stand-in
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> INVISIBILITY = new Holder.Reference<>(new MobEffect()), REGENERATION = new Holder.Reference<>(new MobEffect());
}

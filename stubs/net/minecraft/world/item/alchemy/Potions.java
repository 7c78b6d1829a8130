// Minecraft stand-in
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public final class Potions {
    public static final Holder<Potion> HARMING = new Holder.Reference<>(new Potion()), STRONG_HARMING = new Holder.Reference<>(new Potion()), HEALING = new Holder.Reference<>(new Potion());
}

// Minecraft stand-in
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion) {
    public boolean is(Holder<Potion> potion) { return this.potion.equals(potion); }
}

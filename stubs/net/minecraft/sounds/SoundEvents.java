// Minecraft stand-in
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = new SoundEvent();
}

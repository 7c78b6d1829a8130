// Minecraft stand-in
package net.minecraft.core;

public interface Holder<T> {
    T value();

    /**
     * Holds just a value, without the key and tags of the game's reference.
     */
    record Reference<T>(T value) implements Holder<T> {}
}

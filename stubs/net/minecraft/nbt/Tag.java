// Minecraft stand-in
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    int TAG_STRING = 8;
}

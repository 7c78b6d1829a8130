// Minecraft stand-in
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * A bad index throws here, unlike Minecraft.
     */
    public String getString(int index) { return get(index) instanceof StringTag tag ? tag.value() : ""; }
}

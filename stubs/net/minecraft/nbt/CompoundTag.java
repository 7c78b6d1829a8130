// Minecraft stand-in: an absent key, or one of another type, reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final HashMap<String, Object> tags = new HashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }
    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof Float value ? value : 0F; }
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean value && value; }
    /**
     * Ignores the element type, which the game checks before handing back a non-empty list.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag value ? value : new ListTag(); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}

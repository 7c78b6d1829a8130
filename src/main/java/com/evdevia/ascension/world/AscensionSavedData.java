/*
 * Stores world-wide progress: completed minecraft advancement ids, completed challenge ids, and
 * per-player hostile and Nether kill counts. get always goes through the overworld's data storage,
 * so every level shares one instance, created empty or read by load. Each mutator calls setDirty
 * when it changes something, so save writes the data back.
 */
package com.evdevia.ascension.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class AscensionSavedData extends SavedData {
    public static final String DATA_NAME = "evdevia_ascension";
    private final Set<String> vanillaAdvancements = new HashSet<>();
    private final Set<String> completedChallenges = new HashSet<>();
    private final Map<UUID, Integer> netherKills = new HashMap<>();
    private final Map<UUID, Integer> hostileKills = new HashMap<>();

    /**
     * Tags that are missing read as empty lists or compounds, which gives empty sets and maps.
     * Kill keys that are not valid UUIDs are skipped by catching the parse error, so one bad key
     * doesn't stop the load.
     */
    public static AscensionSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        AscensionSavedData data = new AscensionSavedData();
        ListTag vanilla = tag.getList("VanillaAdvancements", Tag.TAG_STRING);
        for (int i = 0; i < vanilla.size(); i++) data.vanillaAdvancements.add(vanilla.getString(i));
        ListTag challenges = tag.getList("Challenges", Tag.TAG_STRING);
        for (int i = 0; i < challenges.size(); i++) data.completedChallenges.add(challenges.getString(i));
        CompoundTag hostile = tag.getCompound("HostileKills");
        for (String key : hostile.getAllKeys()) {
            try { data.hostileKills.put(UUID.fromString(key), hostile.getInt(key)); } catch (IllegalArgumentException ignored) {}
        }
        CompoundTag kills = tag.getCompound("NetherKills");
        for (String key : kills.getAllKeys()) {
            try {
                data.netherKills.put(UUID.fromString(key), kills.getInt(key));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return data;
    }

    public static AscensionSavedData get(ServerLevel level) {
        ServerLevel overworld = level.getServer().overworld();
        return overworld.getDataStorage().computeIfAbsent(new SavedData.Factory<>(AscensionSavedData::new, AscensionSavedData::load), DATA_NAME);
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag vanilla = new ListTag();
        // The sets are hash-ordered, so sorting keeps the saved order the same from one save to
        // the next.
        vanillaAdvancements.stream().sorted().forEach(id -> vanilla.add(StringTag.valueOf(id)));
        tag.put("VanillaAdvancements", vanilla);
        ListTag challenges = new ListTag();
        completedChallenges.stream().sorted().forEach(id -> challenges.add(StringTag.valueOf(id)));
        tag.put("Challenges", challenges);
        CompoundTag kills = new CompoundTag();
        netherKills.forEach((uuid, count) -> kills.putInt(uuid.toString(), count));
        tag.put("NetherKills", kills);
        CompoundTag hostile = new CompoundTag();
        hostileKills.forEach((uuid, count) -> hostile.putInt(uuid.toString(), count));
        tag.put("HostileKills", hostile);
        return tag;
    }

    /**
     * Returns true only when the id is new; callers use this to decide whether to recompute
     * difficulty.
     */
    public boolean addVanillaAdvancement(String id) { if (vanillaAdvancements.add(id)) { setDirty(); return true; } return false; }
    public boolean completeChallenge(String id) { if (completedChallenges.add(id)) { setDirty(); return true; } return false; }
    public boolean isChallengeCompleted(String id) { return completedChallenges.contains(id); }
    /**
     * A player with no entry starts from 0, so the first kill stores and returns 1. Every call
     * marks the data dirty.
     */
    public int addNetherKill(UUID player) { int value = netherKills.getOrDefault(player, 0) + 1; netherKills.put(player, value); setDirty(); return value; }
    public int getNetherKills(UUID player) { return netherKills.getOrDefault(player, 0); }
    public int addHostileKill(UUID player) { int value = hostileKills.getOrDefault(player, 0) + 1; hostileKills.put(player, value); setDirty(); return value; }
    public int getVanillaCompleted() { return vanillaAdvancements.size(); }
}

/*
 * Lists the ten challenge ids and how much completing each one lowers difficulty; all ten together
 * subtract 80.
 */
package com.evdevia.ascension.world;

import java.util.Map;
import java.util.Set;

public final class ChallengeData {
    public static final Set<String> IDS = Set.of("alchemical_executioner", "ghost_in_the_mist", "kingslayer", "bare_hands", "hell_king", "undying_hunter", "netherite_smith", "ancient_explorer", "storm_hunter", "ender_conqueror");
    private static final Map<String, Float> VALUES = Map.ofEntries(
            Map.entry("alchemical_executioner", 5F), Map.entry("ghost_in_the_mist", 5F),
            Map.entry("kingslayer", 10F), Map.entry("bare_hands", 25F), Map.entry("hell_king", 10F),
            Map.entry("undying_hunter", 5F), Map.entry("netherite_smith", 5F),
            Map.entry("ancient_explorer", 5F), Map.entry("storm_hunter", 5F), Map.entry("ender_conqueror", 5F));
    private ChallengeData() {}
    /**
     * An id without an entry subtracts 0, so difficulty ignores it.
     */
    public static float value(String id) { return VALUES.getOrDefault(id, 0F); }
}

// Minecraft stand-in
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(List<String> criteria) { this.criteria = criteria; }
    /**
     * Needs every criterion granted, unlike Minecraft's requirement groups.
     */
    public boolean isDone() { return granted.containsAll(criteria); }
    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && granted.add(criterion); }
}

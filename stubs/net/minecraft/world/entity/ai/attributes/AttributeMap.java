// Minecraft stand-in
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(Map<Holder<Attribute>, Double> baseValues) { baseValues.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value))); }
    /**
     * Gives every attribute, skipping Minecraft's client-syncable filter.
     */
    public Collection<AttributeInstance> getSyncableAttributes() { return attributes.values(); }
    public double getValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }
}

// Minecraft stand-in
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's holder, which wraps an Advancement, this one carries only the criterion names.
 */
public record AdvancementHolder(ResourceLocation id, List<String> criteria) {}

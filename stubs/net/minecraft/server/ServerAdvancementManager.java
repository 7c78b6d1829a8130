// Minecraft stand-in
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * Unlike the game's datapack loading, this fixes ten vanilla ids with one "done" criterion
     * each, then adds each JSON under a namespace's advancement folder on the classpath, keeping
     * only its criterion names.
     */
    public ServerAdvancementManager() throws Exception {
        List.of("story/root", "story/mine_stone", "story/upgrade_tools", "story/smelt_iron", "nether/root", "end/root", "adventure/root", "adventure/kill_a_mob", "husbandry/root", "swift_sneak").forEach(path -> add(ResourceLocation.withDefaultNamespace(path), List.of("done")));
        for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
            Path root = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                    int slash = name.indexOf('/');
                    if (name.startsWith("/advancement/", slash)) add(ResourceLocation.fromNamespaceAndPath(name.substring(0, slash), name.substring(slash + 13, name.length() - 5)),
                        List.copyOf(JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("criteria").keySet()));
                }
            }
        }
    }

    private void add(ResourceLocation id, List<String> criteria) { advancements.put(id, new AdvancementHolder(id, criteria)); }
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
    public Collection<AdvancementHolder> getAllAdvancements() { return advancements.values(); }
}

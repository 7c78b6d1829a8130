// Minecraft stand-in
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList playerList = new PlayerList();
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    public MinecraftServer(Path worldFolder) throws Exception { for (String dimension : List.of("", "DIM-1", "DIM1")) levels.add(new ServerLevel(this, worldFolder.resolve(dimension).resolve("data"))); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return levels.get(0); }
    public List<ServerLevel> getAllLevels() { return levels; }
    public int getTickCount() { return tickCount; }

    /**
     * Only bumps the counters and posts a post-tick event per player, then one for the server,
     * where the game also runs every level.
     */
    public void tickServer() {
        tickCount++;
        for (ServerPlayer player : playerList.getPlayers()) {
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public void stopServer() throws IOException {
        for (ServerLevel level : levels) level.getDataStorage().save();
    }
}

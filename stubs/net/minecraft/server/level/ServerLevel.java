// Minecraft stand-in
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public ServerLevel(MinecraftServer server, Path dataFolder) { this.server = server; dataStorage = new DimensionDataStorage(dataFolder, server.registryAccess()); }
    public boolean isClientSide() { return false; }
    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    /**
     * Posts the join event before adding and ignores cancellation, which the game honours by not
     * adding the entity.
     */
    public boolean addFreshEntity(Entity entity) { NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)); return entities.add(entity); }
    /**
     * Only records the sound.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}

// Minecraft stand-in
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<Component> messages = new ArrayList<>();
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server) { super(server.overworld()); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }
    /**
     * Keeps and prints the message, where Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); System.out.println("[chat] " + message.getString()); }
}

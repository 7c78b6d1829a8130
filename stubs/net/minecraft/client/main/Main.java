// Minecraft stand-in for the game launcher
package net.minecraft.client.main;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public final class Main {
    /**
     * Unlike the game's launcher, this hosts a windowless server, ticks it twenty times, renders
     * the inventory once, then saves.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run/world"));
        ServerPlayer player = new ServerPlayer(server);
        server.getPlayerList().placeNewPlayer(player);
        for (int i = 0; i < 20; i++) server.tickServer();
        Minecraft.getInstance().setScreen(new InventoryScreen(player));
        Minecraft.getInstance().render();
        server.stopServer();
    }
}

// NeoForge stand-in
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Ignores the player and runs the handlers in-process, where NeoForge sends over the player's
     * connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.TO_CLIENT.get(payload.type().id()).accept(payload);
        for (CustomPacketPayload more : payloads) PayloadRegistrar.TO_CLIENT.get(more.type().id()).accept(more);
    }
}

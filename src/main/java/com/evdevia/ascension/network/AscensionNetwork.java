/*
 * Declares and registers the single server-to-client packet that carries the world difficulty. The
 * mod constructor passes its event bus to register, NeoForge later fires the registration event,
 * and sendDifficulty can then push a Difficulty record to one player, whose client stores the
 * float in ClientDifficulty.
 */
package com.evdevia.ascension.network;

import com.evdevia.ascension.client.ClientDifficulty;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class AscensionNetwork {
   private AscensionNetwork() {
   }

   public static void register(IEventBus bus) {
      bus.addListener(AscensionNetwork::registerPayloads);
   }

   private static void registerPayloads(RegisterPayloadHandlersEvent event) {
      // Payloads registered under protocol version "1" are negotiated with the client when it
      // connects.
      PayloadRegistrar registrar = event.registrar("1");
      // enqueueWork moves the store onto the main client thread, because the handler itself may
      // run on the network thread.
      registrar.playToClient(Difficulty.TYPE, Difficulty.CODEC, (payload, context) -> context.enqueueWork(() -> ClientDifficulty.set(payload.value())));
   }

   public static void sendDifficulty(ServerPlayer player, float value) {
      PacketDistributor.sendToPlayer(player, new Difficulty(value));
   }

   public record Difficulty(float value) implements CustomPacketPayload {
      public static final Type<Difficulty> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("evdevia_ascension", "difficulty"));
      /**
       * The wire format is one float read back into a new record.
       */
      public static final StreamCodec<RegistryFriendlyByteBuf, Difficulty> CODEC = StreamCodec.composite(
         ByteBufCodecs.FLOAT, Difficulty::value, Difficulty::new
      );

      public Type<? extends CustomPacketPayload> type() {
         return TYPE;
      }
   }
}

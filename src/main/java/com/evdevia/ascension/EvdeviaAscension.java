/*
 * Mod entry point: on construction it hooks the network payload registration onto the mod event
 * bus.
 */
package com.evdevia.ascension;

import com.evdevia.ascension.network.AscensionNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(EvdeviaAscension.MOD_ID)
public final class EvdeviaAscension {
   public static final String MOD_ID = "evdevia_ascension";

   public EvdeviaAscension(IEventBus modEventBus) {
      AscensionNetwork.register(modEventBus);
   }
}

/*
 * Draws the current world difficulty on the player's inventory screen on the client. After each
 * inventory screen render it reads the last value stored in ClientDifficulty by the network
 * handler and writes it as a translated label just above the inventory panel.
 */
package com.evdevia.ascension.client;

import com.evdevia.ascension.EvdeviaAscension;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = EvdeviaAscension.MOD_ID, value = Dist.CLIENT)
public final class AscensionClient {
   private AscensionClient() {
   }

   @SubscribeEvent
   public static void render(ScreenEvent.Render.Post event) {
      // Only the survival inventory screen gets the label; other screens pass through untouched.
      if (event.getScreen() instanceof InventoryScreen screen) {
         // The label sits 8 pixels in from the panel's left edge and 12 pixels above its top,
         // outside the panel.
         int x = screen.getGuiLeft() + 8;
         int y = screen.getGuiTop() - 12;
         Component text = Component.translatable(
            "hud.evdevia_ascension.difficulty",
            String.format(Locale.ROOT, "%.1f", ClientDifficulty.get())
         );
         // 0xFFFFFF is white text; the final true draws it with a drop shadow.
         event.getGuiGraphics().drawString(Minecraft.getInstance().font, text, x, y, 0xFFFFFF, true);
      }
   }
}

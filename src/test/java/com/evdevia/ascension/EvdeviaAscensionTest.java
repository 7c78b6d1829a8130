/*
 * End-to-end checks of how the mod starts and reaches the client: which listeners the loader
 * returns for each side, the flag a spawned mob carries, the difficulty that lands in client state
 * on a send and on login, and the text the inventory screen draws from it.
 */
package com.evdevia.ascension;

import static org.junit.jupiter.api.Assertions.*;

import com.evdevia.ascension.client.*;
import com.evdevia.ascension.event.AscensionEvents;
import com.evdevia.ascension.network.AscensionNetwork;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class EvdeviaAscensionTest extends HostTest {
   @Test
   void loaderRegistersTheModTheGameListenersAndTheClientOnlyOnTheClient() throws Exception {
      // The client side must yield both classes in any order, hence the sets, while the dedicated
      // server must list the game listeners alone.
      assertEquals(Set.of(AscensionEvents.class, AscensionClient.class), Set.copyOf(ModLoader.load(Dist.CLIENT)));
      assertEquals(List.of(AscensionEvents.class), ModLoader.load(Dist.DEDICATED_SERVER));
      assertTrue(spawn(EntityType.ZOMBIE).getPersistentData().getBoolean("evdevia_ascension_applied"));
      AscensionNetwork.sendDifficulty(player, 42.5F);
      assertEquals(42.5F, ClientDifficulty.get());
   }

   @Test
   void loginSendsTheCurrentDifficulty() {
      earnVanilla(2);
      // Two vanilla advancements at 20 each make 40, so the -1 marks the value as stale until the
      // new player's login sends it.
      ClientDifficulty.set(-1F);
      join();
      assertEquals(40F, ClientDifficulty.get());
   }

   @Test
   void inventoryScreenShowsTheDifficultyAboveThePanelWithAPeriod() {
      Locale locale = Locale.getDefault();
      // With a comma-decimal default locale, the expected period shows the number ignores the
      // default locale; 37.25 is expected as 37.3.
      Locale.setDefault(Locale.GERMANY);
      try {
         AscensionNetwork.sendDifficulty(player, 37.25F);
         Minecraft minecraft = Minecraft.getInstance();
         InventoryScreen screen = new InventoryScreen(player);
         minecraft.setScreen(screen);
         // setScreen inits at 427 by 240, so the panel's left is (427-176)/2 = 125 and its top
         // (240-166)/2 = 37; the text sits 8 right of the left and 12 above the top.
         assertEquals(List.of(new Drawn("Difficulty: 37.3", 133, 25, 0xFFFFFF, true)), minecraft.render().drawn);
         screen.init(minecraft, 500, 300);
         // At 500 by 300 the same offsets give 162 + 8 = 170 and 67 - 12 = 55, so the text follows
         // the panel.
         assertEquals(List.of(new Drawn("Difficulty: 37.3", 170, 55, 0xFFFFFF, true)), minecraft.render().drawn);
      } finally {
         Locale.setDefault(locale);
      }
   }
}

// Minecraft stand-in
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.entity.player.Player;

public class InventoryScreen extends AbstractContainerScreen {
    /**
     * Ignores the player, which the game uses for the screen's menu.
     */
    public InventoryScreen(Player player) {}
}

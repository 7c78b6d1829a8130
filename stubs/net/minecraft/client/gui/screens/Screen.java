// Minecraft stand-in
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public abstract class Screen {
    public int width, height;

    /**
     * Stores only the size; the game's init also keeps the client and font and builds the widgets.
     */
    public void init(Minecraft minecraft, int width, int height) { this.width = width; this.height = height; }
}

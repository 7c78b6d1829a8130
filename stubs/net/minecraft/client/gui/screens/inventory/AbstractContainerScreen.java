// Minecraft stand-in: a 176 x 166 panel centred in the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractContainerScreen extends Screen {
    public int getGuiLeft() { return (width - 176) / 2; }
    public int getGuiTop() { return (height - 166) / 2; }
}

// Minecraft stand-in
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Always inits at 427 by 240, where the game uses the window's scaled size.
     */
    public void setScreen(Screen screen) { this.screen = screen; screen.init(this, 427, 240); }
    public GuiGraphics render() { return NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics())).getGuiGraphics(); }
}

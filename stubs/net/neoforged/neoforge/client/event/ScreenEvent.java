// NeoForge stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public final class ScreenEvent {
    public static final class Render {
        public static class Post extends Event {
            private final Screen screen;
            private final GuiGraphics guiGraphics;

            public Post(Screen screen, GuiGraphics guiGraphics) { this.screen = screen; this.guiGraphics = guiGraphics; }
            public Screen getScreen() { return screen; }
            public GuiGraphics getGuiGraphics() { return guiGraphics; }
        }
    }
}

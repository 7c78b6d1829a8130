// Minecraft stand-in for the renderer: keeps and prints each string with its place and colour.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<Drawn> drawn = new ArrayList<>();

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(new Drawn(text.getString(), x, y, color, dropShadow));
        System.out.println("[gui] " + drawn.get(drawn.size() - 1));
    }

    public record Drawn(String text, int x, int y, int color, boolean dropShadow) {}
}

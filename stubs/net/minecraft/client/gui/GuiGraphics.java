// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** Draws nothing: keeps what would be drawn as plain records. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d..%d,%d #%08x", x1, y1, x2, y2, argb));
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int rgb) {
        drawn.add("text '" + text + "' centred at " + centreX + "," + y);
    }
}

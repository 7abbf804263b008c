// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected int f_96543_, f_96544_;
    protected Font f_96547_ = new Font();

    protected Screen(Component title) { f_96539_ = title; }

    /** Opening at the window's size builds the widgets anew. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    /** The first widget whose label starts with this text. */
    public AbstractWidget widget(String label) {
        return widgets.stream().filter(w -> w.message.toString().startsWith(label)).findFirst().orElseThrow();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Draws nothing here, unlike Minecraft's Screen, which renders its widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * No background is drawn, unlike Minecraft.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public boolean m_7043_() { return true; }

    public void m_7379_() { f_96541_.m_91152_(null); }
}

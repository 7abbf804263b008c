// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        f_93577_ = value;
    }

    /** The player moves the slider to a fraction of its track. */
    public void move(double fraction) {
        f_93577_ = Math.max(0, Math.min(1, fraction));
        m_5697_();
        m_5695_();
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();
}

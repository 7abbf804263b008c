// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public Component message;

    protected AbstractWidget(Component message) { this.message = message; }

    public void m_93666_(Component message) { this.message = message; }
}

// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window(427, 240);
    public LocalPlayer f_91074_;
    public Level f_91073_;
    /** The server side's player of this connection, the sender of what the client sends. */
    public ServerPlayer serverPlayer;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    public boolean m_91104_() { return screen != null && screen.m_7043_(); }

    public Window m_91268_() { return window; }

    public void m_91152_(Screen next) {
        screen = next;
        if (next != null) next.init(this, window.m_85445_(), window.m_85446_());
    }
}

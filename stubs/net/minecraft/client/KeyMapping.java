// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    /** Registered mappings, which the game's key presses reach. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final int keyCode;
    private int queued;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this.keyCode = keyCode; }

    /** The game presses a key by its GLFW code: one press is queued on each mapping bound to it. */
    public static void press(int keyCode) {
        for (KeyMapping k : ALL) if (k.keyCode == keyCode) k.queued++;
    }

    public boolean m_90859_() {
        if (queued == 0) return false;
        queued--;
        return true;
    }
}

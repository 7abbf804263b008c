// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundSource;

/** Spawns and plays nothing: keeps each particle and sound as a plain record. */
public class Level {
    public final List<String> effects = new ArrayList<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }

    public void m_7106_(String particle, double x, double y, double z, double dx, double dy, double dz) {
        effects.add(String.format("%s at %.2f,%.2f,%.2f moving %.2f,%.2f,%.2f", particle, x, y, z, dx, dy, dz));
    }

    public void m_7785_(double x, double y, double z, String sound, SoundSource source, float volume, float pitch, boolean delayed) {
        effects.add(String.format("%s (%s) at %.2f,%.2f,%.2f volume %.1f pitch %.1f", sound, source, x, y, z, volume, pitch));
    }
}

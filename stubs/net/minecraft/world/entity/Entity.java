// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No physics: motion is what m_20334_ last set; the rest is set by the game's part. */
public class Entity {
    private final Level level;
    private final UUID uuid;
    private Vec3 motion = new Vec3(0, 0, 0);
    public double x, y, z;
    public boolean onGround, onFire;
    public float yaw;
    public Vec3 look = new Vec3(0, 0, 1);

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public float m_20206_() { return 1.8f; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public boolean m_6060_() { return onFire; }
    public void m_20095_() { onFire = false; }
    public float m_146908_() { return yaw; }
    public Vec3 m_20154_() { return look; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
}

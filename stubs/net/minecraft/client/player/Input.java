// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package net.minecraft.client.player;

public class Input {
    public float f_108566_; // strafe, left positive
    public float f_108567_; // forward
}

// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.player;

public class Input {
    public float f_108566_; // strafe, left positive
    public float f_108567_; // forward
}

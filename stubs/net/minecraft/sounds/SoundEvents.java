// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12317_ = "sound f_12317_";
}

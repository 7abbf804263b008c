// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12317_ = "sound f_12317_";
}

// Stand-in for Minecraft, which cannot be had here.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}

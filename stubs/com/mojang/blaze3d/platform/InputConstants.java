// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}

// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package net.minecraft.client.gui;

public class Font {
}

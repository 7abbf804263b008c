// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.client.gui;

public class Font {
}

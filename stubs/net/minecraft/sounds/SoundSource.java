// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }

// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }

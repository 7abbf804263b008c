// Stand-in for Forge 47, which no registry here serves: only what dashmod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }

// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.resources;

public class ResourceLocation {
    public ResourceLocation(String namespace, String path) {
    }
}

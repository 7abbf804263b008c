// Stand-in for Minecraft 1.20.1, which no registry here serves: only what dashmod calls.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String namespace, String path) { id = namespace + ":" + path; }

    @Override
    public String toString() { return id; }
}

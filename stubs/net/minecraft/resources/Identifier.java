// Stand-in for Minecraft's resource names (the host), e.g. simplevoicedistanceforge:voice_distance_hud.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * No characters are checked here, whereas Minecraft's throws on an invalid namespace or path.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

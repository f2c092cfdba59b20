// Stand-in for Forge's config system (the host): the kinds of config a mod registers.
package net.minecraftforge.fml.config;

public final class ModConfig {
    private ModConfig() {}

    /**
     * Forge's ModConfig.Type also has COMMON.
     */
    public enum Type { CLIENT, SERVER }
}

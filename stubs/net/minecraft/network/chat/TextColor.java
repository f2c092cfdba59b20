// Stand-in for Minecraft's chat text (the host): an RGB colour, e.g. 0x55FFFF.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    /**
     * All 32 bits are kept here, whereas Minecraft's TextColor masks the value to its low 24 bits.
     */
    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb);
    }
}

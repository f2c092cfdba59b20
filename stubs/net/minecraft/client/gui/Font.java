// Stand-in for Minecraft's client (the host): a font whose every glyph advances 6 pixels.
package net.minecraft.client.gui;

public class Font {
    /**
     * Minecraft's Font measures each glyph's own advance instead.
     */
    public int width(String text) {
        return text.length() * 6;
    }
}

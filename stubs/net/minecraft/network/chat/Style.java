// Stand-in for Minecraft's chat text (the host): colour, underline and click action of a part.
package net.minecraft.network.chat;

public record Style(TextColor color, boolean underlined, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style withColor(TextColor color) {
        return new Style(color, underlined, clickEvent);
    }

    public Style withUnderlined(boolean underlined) {
        return new Style(color, underlined, clickEvent);
    }

    public Style withClickEvent(ClickEvent clickEvent) {
        return new Style(color, underlined, clickEvent);
    }
}

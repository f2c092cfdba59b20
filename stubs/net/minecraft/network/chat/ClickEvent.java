// Stand-in for Minecraft's chat text (the host): what clicking a part of a message does.
package net.minecraft.network.chat;

import java.net.URI;

public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {}
}

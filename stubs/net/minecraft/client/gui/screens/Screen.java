// Stand-in for Minecraft's client (the host): an open menu or chat screen.
package net.minecraft.client.gui.screens;

/**
 * Empty here, whereas Minecraft's Screen is abstract and draws and takes input.
 */
public class Screen {
}

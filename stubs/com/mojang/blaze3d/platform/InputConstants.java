// Stand-in for Minecraft's input (the host): the kind of code a key mapping holds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}

    /**
     * Only KEYSYM here; Minecraft's Type also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}

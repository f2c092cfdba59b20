// Stand-in for Minecraft's client (the host): the game options the mod reads or adds to.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /** F1 hides the whole HUD. */
    public boolean hideGui;
    /**
     * A list here, whereas Minecraft's Options holds a KeyMapping array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}

// Stand-in for Minecraft's key mappings (the host): counts the presses the host makes, and
// consumeClick takes one at a time.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public final String name;
    public final int keyCode;
    public final Category category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** The host calls this for each press of the key. */
    public void click() {
        clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** A group in the controls screen, e.g. simplevoicedistance:simple_voice_distance. */
    public record Category(Identifier id) {
        /**
         * This registers nothing and accepts a repeated id, whereas Minecraft's register keeps a
         * sort order and throws when a category is registered twice.
         */
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}

// Stand-in for Minecraft's chat text (the host): literal or translated text with appended parts.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text, e.g. "hi" with " 15m [voice]" appended gives "hi 15m [voice]". */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}

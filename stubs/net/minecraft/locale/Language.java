// Stand-in for Minecraft's translations (the host): English, filled from each loaded mod's
// assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.ModList;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = entries;
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language(load());
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    /**
     * Only en_us files on the classpath are read, whatever language is chosen, whereas Minecraft's
     * client loads the selected language from its resource packs.
     */
    private static Map<String, String> load() {
        Map<String, String> entries = new HashMap<>();
        for (ModList.ModContainer mod : ModList.getMods()) {
            String path = "assets/" + mod.getModId() + "/lang/en_us.json";
            InputStream in = Language.class.getClassLoader().getResourceAsStream(path);
            if (in == null) continue;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    entries.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return entries;
    }
}

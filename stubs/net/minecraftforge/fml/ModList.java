// Stand-in for Forge's mod loader (the host): knows each mod from a META-INF/mods.toml on the
// classpath, by the modId and version of its [[mods]] tables.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ModList {
    private static final Pattern ENTRY = Pattern.compile("^\\s*(modId|version)\\s*=\\s*\"([^\"]*)\"");
    private static List<ModContainer> mods;

    private ModList() {}

    public static Optional<ModContainer> getModContainerById(String modId) {
        return getMods().stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }

    public static synchronized List<ModContainer> getMods() {
        if (mods == null) {
            List<ModContainer> found = new ArrayList<>();
            try {
                for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                    try (InputStream in = url.openStream()) {
                        read(new String(in.readAllBytes(), StandardCharsets.UTF_8), found);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = found;
        }
        return mods;
    }

    private static void read(String toml, List<ModContainer> found) {
        String table = "";
        String modId = null;
        String version = null;
        for (String line : (toml + "\n[end]").split("\n")) {
            if (line.trim().startsWith("[")) {
                if (table.equals("[[mods]]") && modId != null) found.add(new ModContainer(modId, new ModInfo(version)));
                table = line.trim();
                modId = null;
                version = null;
            }
            Matcher m = ENTRY.matcher(line);
            if (!m.find()) continue;
            if (m.group(1).equals("modId")) modId = m.group(2);
            else version = m.group(2);
        }
    }

    public record ModContainer(String getModId, ModInfo getModInfo) {}

    public record ModInfo(String getVersion) {}
}

// Stand-in for Forge's mod loader (the host): knows each mod from a META-INF/mods.toml on the
// classpath, read with NightConfig's TOML parser, by the modId and version of its [[mods]] tables.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

/**
 * Static here, whereas Forge's ModList is reached through ModList.get() and lists the loader's
 * mods, not the result of a classpath scan.
 */
public final class ModList {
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
                    try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        List<Config> tables = new TomlParser().parse(in).get("mods");
                        for (Config mod : tables) {
                            found.add(new ModContainer(mod.get("modId"), new ModInfo(mod.get("version"))));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = found;
        }
        return mods;
    }

    public record ModContainer(String getModId, ModInfo getModInfo) {}

    public record ModInfo(String getVersion) {}
}

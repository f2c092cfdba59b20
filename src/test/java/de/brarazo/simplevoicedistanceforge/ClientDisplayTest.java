/*
 * Checks what the client shows during a session: the HUD layer's draw calls, which depend on the
 * client's tag flag and the HUD toggle key, and the chat suffix, which depends on both the
 * client's and the server's chat flags. The mod is loaded once for the class, and each test joins
 * and leaves on its own.
 */
package de.brarazo.simplevoicedistanceforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.brarazo.simplevoicedistanceforge.config.ClientConfig;
import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.voicemanager.ClientSetupHandler;

import java.util.List;
import java.util.UUID;

import host.Singleplayer;
import net.minecraftforge.client.event.ClientChatEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientDisplayTest {

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        Singleplayer.loadMod(Simplevoicedistanceforge.class, ClientSetupHandler.class);
    }

    @Test
    void hudDrawsIconDistanceAndModeTagUntilToggledOff() {
        // Before any join there is no player, so the layer draws nothing.
        assertEquals(List.of(), Singleplayer.frame());

        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        // The window is 427x240: the icon sits at 22,217, the tag 20 pixels above it.
        List<String> withTag = Singleplayer.frame();
        assertEquals("blit simplevoicedistanceforge:textures/gui/distance_icon.png at 22,216 to 46,240", withTag.get(0));
        assertEquals("text '15m' at 48,224", withTag.get(2));
        assertEquals("text '[NORMAL]' at 22,197", withTag.get(4));

        ClientConfig.CLIENT.showVoiceModeTag.set(false);
        // Turning the tag off keeps the first three calls and drops the rest, so the tag's calls
        // come after them.
        assertEquals(withTag.subList(0, 3), Singleplayer.frame());

        KeyBindings.TOGGLE_HUD.click();
        Singleplayer.tick(1);
        assertEquals(List.of(), Singleplayer.frame());
        Singleplayer.leave();
    }

    private static String send(String message) {
        return ClientChatEvent.BUS.post(new ClientChatEvent(message)).getMessage();
    }

    @Test
    void chatGetsTheDistanceSuffixOnlyWhenBothFlagsAllow() {
        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        // The suffix uses the default normal distance of 15.
        assertEquals("hi 15m [voice]", send("hi"));

        ClientConfig.CLIENT.showChatPrefix.set(false);
        assertEquals("hi", send("hi"));
        ClientConfig.CLIENT.showChatPrefix.set(true);
        Singleplayer.leave();

        // The server flag reaches the client only at a join, so it is changed between sessions.
        ServerConfig.SERVER.showChatPrefix.set(false);
        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        assertEquals("hi", send("hi"));
        Singleplayer.leave();
    }
}

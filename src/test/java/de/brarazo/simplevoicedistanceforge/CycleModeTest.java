/*
 * Checks the two cycle keys: the order they step through, the server's cooldown on presses, and
 * the particle ring drawn after a change. Each press is a key click plus one client tick, because
 * the client reads the click on that tick. Its ChangeModePacket is handled at once in one process,
 * so the server's mode can be read right after.
 */
package de.brarazo.simplevoicedistanceforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.voicemanager.ClientSetupHandler;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager.Mode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import host.Singleplayer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CycleModeTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own UUID.
     */
    private final UUID id = UUID.randomUUID();

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        Singleplayer.loadMod(Simplevoicedistanceforge.class, ClientSetupHandler.class);
    }

    @AfterEach
    void leave() {
        Singleplayer.tick(40);
        Singleplayer.leave();
    }

    /** Presses the key once per tick and gives back the mode the server holds after each press. */
    private List<Mode> press(KeyMapping key, int times) {
        List<Mode> held = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            key.click();
            Singleplayer.tick(1);
            held.add(VoiceDistanceData.getMode(id));
        }
        return held;
    }

    @Test
    void cycleKeysGoInOrderOfDistanceWrapAtBothEndsAndTellTheServer() {
        // Call at 8 sorts before normal at 15: WHISPER, CALL, NORMAL, SHOUT.
        ServerConfig.SERVER.callDistance.set(8.0);
        ServerConfig.SERVER.cooldownSeconds.set(0);
        Singleplayer.join(id, 0, 64, 0);
        // From NORMAL, forward goes to SHOUT, wraps to WHISPER, then CALL and back to NORMAL.
        assertEquals(List.of(Mode.SHOUT, Mode.WHISPER, Mode.CALL, Mode.NORMAL), press(KeyBindings.CYCLE, 4));
        // Backward from NORMAL: CALL, WHISPER, then a wrap to SHOUT.
        assertEquals(List.of(Mode.CALL, Mode.WHISPER, Mode.SHOUT), press(KeyBindings.CYCLE_BACK, 3));
        assertEquals(Mode.SHOUT, VoiceDistanceManager.getCurrentMode());
    }

    @Test
    void secondPressInsideTheCooldownIsDropped() {
        ServerConfig.SERVER.callDistance.set(30.0);
        ServerConfig.SERVER.cooldownSeconds.set(1);
        Singleplayer.join(id, 0, 64, 0);
        // With call at 30 it sorts after normal at 15, so the first press gives CALL; the second,
        // one tick later, falls inside the one-second cooldown.
        assertEquals(List.of(Mode.CALL, Mode.CALL), press(KeyBindings.CYCLE, 2));
        // Twenty ticks are one second, which ends the cooldown.
        Singleplayer.tick(20);
        assertEquals(List.of(Mode.SHOUT), press(KeyBindings.CYCLE, 1));
    }

    @Test
    void particleRingFollowsTheNewModeFor40Ticks() {
        Singleplayer.join(id, 5, 64, 5);
        press(KeyBindings.CYCLE, 1);
        Singleplayer.tick(60);
        List<ClientLevel.Particle> particles = Minecraft.getInstance().level.particles;
        // The press tick plus 60 more outlast the ring, which is 40 particles on each of 40 ticks.
        assertEquals(40 * 40, particles.size());
        float radius = VoiceDistanceManager.getCurrentDistance();
        for (ClientLevel.Particle p : particles) {
            assertEquals(radius, Math.hypot(p.x() - 5, p.z() - 5), 1e-6);
            // One block above the player's y of 64.
            assertEquals(65, p.y(), 1e-6);
        }
    }
}

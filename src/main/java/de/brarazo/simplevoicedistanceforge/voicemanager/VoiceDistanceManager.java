/*
 * Client-side record of the player's selected voice mode. cycleMode and cycleModeBackward step
 * through the modes ordered by their current distance. setMode sends the new mode to the server
 * and starts a particle ring. tickParticles is expected to be called once per client tick: it
 * draws that ring for 40 ticks around the player, with a radius equal to the mode's distance.
 * updateModeFromServer replaces the mode without any of these side effects.
 */
package de.brarazo.simplevoicedistanceforge.voicemanager;

import de.brarazo.simplevoicedistanceforge.Simplevoicedistanceforge;
import de.brarazo.simplevoicedistanceforge.network.ChangeModePacket;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

public class VoiceDistanceManager {
    /**
     * Each constant reads its distance from ServerSyncedSettings at call time, so distances follow
     * whatever the server last synced. labelKey is the translation key the HUD shows.
     */
    public enum Mode {
        WHISPER("label.simplevoicedistance.whisper") {
            @Override
            public float getDistance() {
                return ServerSyncedSettings.getWhisperDistance();
            }
        },
        NORMAL("label.simplevoicedistance.normal") {
            @Override
            public float getDistance() {
                return ServerSyncedSettings.getNormalDistance();
            }
        },
        CALL("label.simplevoicedistance.call") {
            @Override
            public float getDistance() {
                return ServerSyncedSettings.getCallDistance();
            }
        },
        SHOUT("label.simplevoicedistance.shout") {
            @Override
            public float getDistance() {
                return ServerSyncedSettings.getShoutDistance();
            }
        };

        public final String labelKey;

        Mode(String labelKey) {
            this.labelKey = labelKey;
        }

        public abstract float getDistance();
    }

    private static Mode currentMode = Mode.NORMAL;
    /**
     * Counts down the ticks left to draw particles. setMode through applyMode sets it to
     * PARTICLE_TICKS.
     */
    private static int particleTimer = 0;
    private static final int PARTICLE_TICKS = 40;
    private static final int PARTICLE_COUNT = 40;
    private static final double PARTICLE_Y_OFFSET = 1.0;

    public static void cycleMode() {
        // The order is rebuilt on every call because synced distances can change. With distances
        // 5, 15, 30 and 48, stepping forward from SHOUT (index 3) wraps to index 0, WHISPER.
        Mode[] ordered = orderedModesByDistance();
        int idx = indexOf(ordered, currentMode);
        int next = (idx + 1) % ordered.length;
        setMode(ordered[next]);
    }

    public static void cycleModeBackward() {
        Mode[] ordered = orderedModesByDistance();
        int idx = indexOf(ordered, currentMode);
        // Adding the length keeps the result non-negative: from index 0 with 4 modes, (0 - 1 + 4)
        // % 4 = 3.
        int next = (idx - 1 + ordered.length) % ordered.length;
        setMode(ordered[next]);
    }

    private static Mode[] orderedModesByDistance() {
        Mode[] modes = Mode.values().clone();
        // Equal distances are ordered by declaration order, so the cycle order stays the same
        // between calls.
        Arrays.sort(modes, Comparator.comparingDouble((Mode m) -> m.getDistance()).thenComparingInt(Enum::ordinal));
        return modes;
    }

    private static int indexOf(Mode[] arr, Mode m) {
        for (int i = 0; i < arr.length; i++) if (arr[i] == m) return i;
        // Falls back to the first, shortest mode if the current mode is not found.
        return 0;
    }

    public static void setMode(Mode newMode) {
        // Selecting the mode that is already active sends no packet and shows no particles.
        if (newMode != currentMode) {
            currentMode = newMode;
            applyMode();
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void applyMode() {
        Minecraft mc = Minecraft.getInstance();
        // Without a player the mode still changes locally, but nothing is sent and no particles
        // start.
        if (mc.player == null) return;
        particleTimer = PARTICLE_TICKS;
        // Apply on server: tell server our selected mode so it can cancel packets
        Simplevoicedistanceforge.CHANNEL.send(new ChangeModePacket(currentMode), PacketDistributor.SERVER.noArg());
    }

    public static void tickParticles() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        // Post-decrement means a timer of 40 draws on 40 ticks (values 40 down to 1), then returns
        // from 0 onward.
        if (particleTimer-- <= 0) return;
        double radius = currentMode.getDistance();
        double y = mc.player.getY() + PARTICLE_Y_OFFSET;
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            // 40 points spaced 9 degrees apart form a horizontal circle one block above the
            // player's feet.
            double angle = 2 * Math.PI * i / PARTICLE_COUNT;
            double x = mc.player.getX() + Math.cos(angle) * radius;
            double z = mc.player.getZ() + Math.sin(angle) * radius;
            mc.level.addParticle(ParticleTypes.NOTE, x, y, z, 0, 0, 0);
        }
    }

    public static float getCurrentDistance() {
        return currentMode.getDistance();
    }

    public static Mode getCurrentMode() {
        return currentMode;
    }

    public static void updateModeFromServer(Mode mode) {
        // Assigns the mode directly, skipping applyMode, so no packet is sent back to the server
        // and no particles are drawn.
        currentMode = mode;
    }
}

/*
 * Server-side Simple Voice Chat plugin that limits how far each player's voice travels. The
 * client's chosen mode is recorded per player UUID through setMode. initialize reads the voice
 * chat broadcast range once. registerEvents attaches filters to entity and locational sound
 * packets. Each filter cancels a packet when the straight-line distance between sender and
 * receiver exceeds the sender's mode distance, capped at the broadcast range when that range is
 * known.
 */
package de.brarazo.simplevoicedistanceforge.voicemanager;

import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.Position;
import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.LocationalSoundPacketEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@ForgeVoicechatPlugin
public class VoiceDistanceData implements VoicechatPlugin {
    private static final Logger LOGGER = LogManager.getLogger(VoiceDistanceData.class);
    /**
     * ConcurrentHashMap allows setMode and the packet filters to run on different threads without
     * extra locking.
     */
    private static final Map<UUID, VoiceDistanceManager.Mode> playerModes = new ConcurrentHashMap<>();
    /**
     * -1 means the broadcast range is unknown. Every check below requires a value above 0, so
     * while it stays -1 there is no cap.
     */
    private static volatile double voicechatBroadcastRange = -1.0;

    public static void setMode(UUID playerId, VoiceDistanceManager.Mode mode) {
        playerModes.put(playerId, mode);
    }

    public static VoiceDistanceManager.Mode getMode(UUID playerId) {
        // Players who have never sent a mode are treated as NORMAL.
        return playerModes.getOrDefault(playerId, VoiceDistanceManager.Mode.NORMAL);
    }

    @Override
    public String getPluginId() {
        return "simplevoicedistanceforge";
    }

    @Override
    public void initialize(VoicechatApi api) {
        if (api instanceof VoicechatServerApi serverApi) {
            try {
                voicechatBroadcastRange = serverApi.getBroadcastRange();
                LOGGER.info("SimpleVoiceDistance broadcast range detected: {}", voicechatBroadcastRange);
                double shout = ServerConfig.SERVER.shoutDistance.get();
                double normal = ServerConfig.SERVER.normalDistance.get();
                double whisper = ServerConfig.SERVER.whisperDistance.get();
                // Only a warning; the distances are still used, and the packet filters cap them at
                // the broadcast range anyway.
                if (voicechatBroadcastRange > 0.0 && (shout > voicechatBroadcastRange || normal > voicechatBroadcastRange || whisper > voicechatBroadcastRange)) {
                    LOGGER.warn("Configured voice distances exceed Simple Voice Chat broadcast range ({})", voicechatBroadcastRange);
                }
            } catch (Throwable t) {
                LOGGER.warn("Failed to read Simple Voice Chat broadcast range", t);
            }
        }
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(EntitySoundPacketEvent.class, event -> {
            ServerPlayer sender = event.getSenderConnection() == null ? null : event.getSenderConnection().getPlayer();
            ServerPlayer receiver = event.getReceiverConnection() == null ? null : event.getReceiverConnection().getPlayer();
            // When either connection or its player is missing, the packet is left untouched and
            // reaches the receiver.
            if (sender == null || receiver == null) return;
            // The mode's distance comes through ServerSyncedSettings. For example, a SHOUT
            // distance of 48 with a broadcast range of 32 gives an effectiveMax of 32, so a
            // receiver 40 blocks away is cancelled.
            double effectiveMax = getMode(sender.getUuid()).getDistance();
            if (voicechatBroadcastRange > 0.0) {
                effectiveMax = Math.min(effectiveMax, voicechatBroadcastRange);
            }
            double distance = distanceBetween(sender, receiver);
            if (distance > effectiveMax) event.cancel();
        });

        // Same filter as for entity packets, applied to locational sound packets.
        registration.registerEvent(LocationalSoundPacketEvent.class, event -> {
            ServerPlayer sender = event.getSenderConnection() == null ? null : event.getSenderConnection().getPlayer();
            ServerPlayer receiver = event.getReceiverConnection() == null ? null : event.getReceiverConnection().getPlayer();
            if (sender == null || receiver == null) return;
            double effectiveMax = getMode(sender.getUuid()).getDistance();
            if (voicechatBroadcastRange > 0.0) {
                effectiveMax = Math.min(effectiveMax, voicechatBroadcastRange);
            }
            double distance = distanceBetween(sender, receiver);
            if (distance > effectiveMax) event.cancel();
        });
    }

    /**
     * Full 3D Euclidean distance, including height. Offsets of 3, 4 and 0 give sqrt(9 + 16) = 5.
     */
    private double distanceBetween(ServerPlayer a, ServerPlayer b) {
        Position ap = a.getPosition();
        Position bp = b.getPosition();
        double dx = ap.getX() - bp.getX();
        double dy = ap.getY() - bp.getY();
        double dz = ap.getZ() - bp.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}

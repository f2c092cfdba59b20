/*
 * Checks how the plug-in cancels voice packets, for both entity and locational sounds. A packet
 * goes through when the listener is within the sender's mode distance and the server's broadcast
 * range. It is left alone when a connection has no player.
 */
package de.brarazo.simplevoicedistanceforge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager.Mode;
import de.maxhenkel.voicechat.api.Position;
import de.maxhenkel.voicechat.api.ServerPlayer;

import java.util.UUID;

import host.VoicechatServer;
import org.junit.jupiter.api.Test;

class VoicePluginTest {
    private final ServerPlayer sender = at(0, 0, 0);

    private static ServerPlayer at(double x, double y, double z) {
        return new ServerPlayer(UUID.randomUUID(), new Position(x, y, z));
    }

    @Test
    void packetBeyondTheSendersRangeIsCancelledAndTheBroadcastRangeCapsTheRange() {
        // A broadcast range of 100 leaves the mode distance as the only limit.
        VoicechatServer voice = new VoicechatServer(100, new VoiceDistanceData());
        // Normal is 15: a listener exactly there hears, one 12 up and 12 across (about 17) does not.
        ServerPlayer edge = at(15, 0, 0);
        ServerPlayer beyond = at(0, 12, 12);
        assertTrue(voice.sendEntitySound(sender, edge));
        assertFalse(voice.sendEntitySound(sender, beyond));
        assertTrue(voice.sendLocationalSound(sender, edge));
        assertFalse(voice.sendLocationalSound(sender, beyond));

        VoiceDistanceData.setMode(sender.getUuid(), Mode.SHOUT);
        ServerPlayer far = at(0, 0, 40);
        assertTrue(voice.sendEntitySound(sender, far));
        // At 30 the broadcast range is below 40, so even SHOUT is cut off.
        VoicechatServer narrow = new VoicechatServer(30, new VoiceDistanceData());
        assertFalse(narrow.sendEntitySound(sender, far));
        assertFalse(narrow.sendLocationalSound(sender, far));
    }

    @Test
    void connectionWithoutAPlayerLeavesThePacketAlone() {
        VoicechatServer voice = new VoicechatServer(100, new VoiceDistanceData());
        // With a missing sender or listener player the packet is not cancelled, even at 1000
        // blocks.
        assertTrue(voice.sendEntitySound(null, at(0, 0, 1000)));
        assertTrue(voice.sendLocationalSound(sender, null));
    }
}

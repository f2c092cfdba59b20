/*
 * Carries a voice mode ordinal from the server to the client, where handle applies it through
 * VoiceDistanceManager.updateModeFromServer.
 */
package de.brarazo.simplevoicedistanceforge.network;

import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SyncModePacket {

    private final int modeOrdinal;

    public SyncModePacket(int modeOrdinal) {
        this.modeOrdinal = modeOrdinal;
    }

    /**
     * Decoding keeps the raw int, and validation happens in handle instead.
     */
    public static SyncModePacket decode(FriendlyByteBuf buf) {
        return new SyncModePacket(buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(modeOrdinal);
    }

    public static void handle(SyncModePacket packet, CustomPayloadEvent.Context ctx) {
        VoiceDistanceManager.Mode[] values = VoiceDistanceManager.Mode.values();
        int ordinal = packet.modeOrdinal;
        // Same fallback as ChangeModePacket. An ordinal outside the enum becomes NORMAL instead of
        // indexing out of range.
        if (ordinal < 0 || ordinal >= values.length) {
            ordinal = VoiceDistanceManager.Mode.NORMAL.ordinal();
        }

        VoiceDistanceManager.updateModeFromServer(values[ordinal]);
        ctx.setPacketHandled(true);
    }
}

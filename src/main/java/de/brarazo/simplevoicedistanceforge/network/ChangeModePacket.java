/*
 * Carries a client's chosen voice mode to the server as the enum ordinal in a single int. On the
 * server, handle stores the mode under the sending player's UUID in VoiceDistanceData. decode
 * turns any ordinal outside the enum into NORMAL.
 */
package de.brarazo.simplevoicedistanceforge.network;

import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ChangeModePacket {

    private final VoiceDistanceManager.Mode mode;

    public ChangeModePacket(VoiceDistanceManager.Mode mode) {
        this.mode = mode;
    }

    public static ChangeModePacket decode(FriendlyByteBuf buf) {
        int ordinal = buf.readInt();
        VoiceDistanceManager.Mode[] values = VoiceDistanceManager.Mode.values();
        // The range check keeps values[ordinal] from throwing, so for example -1 is decoded as
        // NORMAL.
        if (ordinal < 0 || ordinal >= values.length) {
            ordinal = VoiceDistanceManager.Mode.NORMAL.ordinal();
        }
        return new ChangeModePacket(values[ordinal]);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(mode.ordinal());
    }

    public static void handle(ChangeModePacket packet, CustomPayloadEvent.Context ctx) {
        ServerPlayer player = ctx.getSender();
        // When getSender returns null, nothing is stored, but the packet is still marked handled.
        if (player != null) {
            VoiceDistanceData.setMode(player.getUUID(), packet.mode);
        }
        ctx.setPacketHandled(true);
    }
}

/*
 * Sends the server's cooldown, two display toggles and four mode distances to the client in one
 * packet. On receipt, handle stores them in ServerSyncedSettings and then calls
 * ClientEvents.onServerSettingsSynced, which may show the welcome message. decode must read the
 * fields in the same order encode writes them: a varint cooldown, two booleans, then four floats
 * for whisper, normal, call and shout.
 */
package de.brarazo.simplevoicedistanceforge.network;

import de.brarazo.simplevoicedistanceforge.events.ClientEvents;
import de.brarazo.simplevoicedistanceforge.voicemanager.ServerSyncedSettings;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SyncSettingsPacket {
    private final int cooldownSeconds;
    private final boolean showWelcomeMessage;
    private final boolean showChatPrefix;
    /**
     * The distances travel as floats, four bytes each.
     */
    private final float whisperDistance;
    private final float normalDistance;
    private final float callDistance;
    private final float shoutDistance;

    public SyncSettingsPacket(int cooldownSeconds, boolean showWelcomeMessage, boolean showChatPrefix,
                              float whisperDistance, float normalDistance, float callDistance, float shoutDistance) {
        this.cooldownSeconds = cooldownSeconds;
        this.showWelcomeMessage = showWelcomeMessage;
        this.showChatPrefix = showChatPrefix;
        this.whisperDistance = whisperDistance;
        this.normalDistance = normalDistance;
        this.callDistance = callDistance;
        this.shoutDistance = shoutDistance;
    }

    public static SyncSettingsPacket decode(FriendlyByteBuf buf) {
        // This order must match encode field by field. Swapping two reads would silently swap two
        // values, because nothing on the wire tags them.
        int cooldown = buf.readVarInt();
        boolean welcome = buf.readBoolean();
        boolean chatPrefix = buf.readBoolean();
        float whisper = buf.readFloat();
        float normal = buf.readFloat();
        float call = buf.readFloat();
        float shout = buf.readFloat();
        return new SyncSettingsPacket(cooldown, welcome, chatPrefix, whisper, normal, call, shout);
    }

    public void encode(FriendlyByteBuf buf) {
        // A varint needs one byte for values up to 127, which covers a 0 to 60 cooldown.
        buf.writeVarInt(cooldownSeconds);
        buf.writeBoolean(showWelcomeMessage);
        buf.writeBoolean(showChatPrefix);
        buf.writeFloat(whisperDistance);
        buf.writeFloat(normalDistance);
        buf.writeFloat(callDistance);
        buf.writeFloat(shoutDistance);
    }

    /**
     * The settings are applied before onServerSettingsSynced runs, so the welcome check sees the
     * server's current showWelcomeMessage flag.
     */
    public static void handle(SyncSettingsPacket msg, CustomPayloadEvent.Context ctx) {
        // Feed the client-side cache
        ServerSyncedSettings.applyFromServer(
        msg.cooldownSeconds,
        msg.showWelcomeMessage,
        msg.showChatPrefix,
        msg.whisperDistance,
        msg.normalDistance,
        msg.callDistance,
        msg.shoutDistance
        );

        // Notify client logic that sync happened
        ClientEvents.onServerSettingsSynced();

        // Marked handled only after the cache update and the welcome logic have both run.
        ctx.setPacketHandled(true);
    }
    
    
}

// Stand-in for the voice chat mod's plug-in API: one end of a voice packet.
package de.maxhenkel.voicechat.api;

public interface VoicechatConnection {
    /** The player at this end, or null where none is. */
    ServerPlayer getPlayer();
}

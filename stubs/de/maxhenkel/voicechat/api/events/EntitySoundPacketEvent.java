// Stand-in for the voice chat mod's plug-in API: a voice packet that comes from a player.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class EntitySoundPacketEvent extends SoundPacketEvent {
    public EntitySoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) {
        super(sender, receiver);
    }
}

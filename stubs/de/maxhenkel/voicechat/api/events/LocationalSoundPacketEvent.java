// Stand-in for the voice chat mod's plug-in API: a voice packet that comes from a place.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class LocationalSoundPacketEvent extends SoundPacketEvent {
    public LocationalSoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) {
        super(sender, receiver);
    }
}

// Stand-in for the voice chat mod's plug-in API: a voice packet on its way from one connection
// to another, which a listener may cancel.
package de.maxhenkel.voicechat.api.events;

import de.maxhenkel.voicechat.api.VoicechatConnection;

public class SoundPacketEvent {
    private final VoicechatConnection sender;
    private final VoicechatConnection receiver;
    private boolean cancelled;

    public SoundPacketEvent(VoicechatConnection sender, VoicechatConnection receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }

    public VoicechatConnection getSenderConnection() {
        return sender;
    }

    public VoicechatConnection getReceiverConnection() {
        return receiver;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

// Stand-in for the voice chat mod's plug-in API: what a plug-in offers the voice chat mod.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.events.EventRegistration;

public interface VoicechatPlugin {
    String getPluginId();

    /**
     * Abstract here; in the voice chat API, initialize and registerEvents have empty default
     * bodies.
     */
    void initialize(VoicechatApi api);

    void registerEvents(EventRegistration registration);
}

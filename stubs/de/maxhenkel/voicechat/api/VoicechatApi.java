// Stand-in for the voice chat mod's plug-in API: the API handed to a plug-in on either side.
package de.maxhenkel.voicechat.api;

public interface VoicechatApi {
}

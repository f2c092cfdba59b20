// Stand-in for the voice chat mod's plug-in API: the server's API.
package de.maxhenkel.voicechat.api;

public interface VoicechatServerApi extends VoicechatApi {
    /** How far, in blocks, the server sends voice at the most. */
    double getBroadcastRange();
}

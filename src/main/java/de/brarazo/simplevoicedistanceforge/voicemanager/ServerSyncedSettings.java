/*
 * Holds the voice settings the client actually uses: four mode distances, the mode-switch
 * cooldown, and two message flags. The static initializer fills them from the local ServerConfig.
 * applyFromServer overwrites them with values the server sends, and resetToLocalConfig restores
 * the local values. Every field is volatile, so a read on any thread sees the latest write to that
 * field. The seven writes in each method are still separate steps, not one atomic update.
 */
package de.brarazo.simplevoicedistanceforge.voicemanager;

import de.brarazo.simplevoicedistanceforge.config.ServerConfig;

public final class ServerSyncedSettings {
    private static volatile float whisperDistance;
    private static volatile float normalDistance;
    private static volatile float callDistance;
    private static volatile float shoutDistance;
    private static volatile int cooldownSeconds;
    private static volatile boolean showWelcomeMessage;
    private static volatile boolean showChatPrefix;

    static {
        // Ensures the getters return config values even before any server sync arrives.
        resetToLocalConfig();
    }

    private ServerSyncedSettings() {
    }

    public static void resetToLocalConfig() {
        // Config distances are read as Double and stored as float.
        whisperDistance = ServerConfig.SERVER.whisperDistance.get().floatValue();
        normalDistance = ServerConfig.SERVER.normalDistance.get().floatValue();
        callDistance = ServerConfig.SERVER.callDistance.get().floatValue();
        shoutDistance = ServerConfig.SERVER.shoutDistance.get().floatValue();
        cooldownSeconds = ServerConfig.SERVER.cooldownSeconds.get();
        showWelcomeMessage = ServerConfig.SERVER.showWelcomeMessage.get();
        showChatPrefix = ServerConfig.SERVER.showChatPrefix.get();
    }

    /**
     * The parameter order differs from the field order: cooldown and the two flags come first,
     * then the distances from whisper to shout. Callers must pass the values in this order.
     */
    public static void applyFromServer(int cooldownSeconds, boolean showWelcomeMessage, boolean showChatPrefix,
                                       float whisperDistance, float normalDistance, float callDistance, float shoutDistance) {
        ServerSyncedSettings.cooldownSeconds = cooldownSeconds;
        ServerSyncedSettings.showWelcomeMessage = showWelcomeMessage;
        ServerSyncedSettings.showChatPrefix = showChatPrefix;
        ServerSyncedSettings.whisperDistance = whisperDistance;
        ServerSyncedSettings.normalDistance = normalDistance;
        ServerSyncedSettings.callDistance = callDistance;
        ServerSyncedSettings.shoutDistance = shoutDistance;
    }

    public static float getWhisperDistance() {
        return whisperDistance;
    }

    public static float getNormalDistance() {
        return normalDistance;
    }

    public static float getCallDistance() {
        return callDistance;
    }

    public static float getShoutDistance() {
        return shoutDistance;
    }

    public static int getCooldownSeconds() {
        return cooldownSeconds;
    }

    public static boolean isShowWelcomeMessage() {
        return showWelcomeMessage;
    }

    public static boolean isShowChatPrefix() {
        return showChatPrefix;
    }
}

/*
 * Builds the server-side Forge config spec holding the four voice mode distances, the mode-cycle
 * cooldown and two display toggles. As with the client spec, the static block defines every entry
 * through ConfigValues inside a voice_distance section before SERVER_SPEC is built. SERVER then
 * exposes the value handles.
 */
package de.brarazo.simplevoicedistanceforge.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ConfigValues SERVER;
    
    static {
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
        SERVER = new ConfigValues(serverBuilder);
        SERVER_SPEC = serverBuilder.build();
    }
    
    public static class ConfigValues {
        public final ForgeConfigSpec.DoubleValue whisperDistance;
        public final ForgeConfigSpec.DoubleValue normalDistance;
        public final ForgeConfigSpec.DoubleValue callDistance;
        public final ForgeConfigSpec.DoubleValue shoutDistance;
        public final ForgeConfigSpec.IntValue cooldownSeconds;
        public final ForgeConfigSpec.BooleanValue showWelcomeMessage;
        public final ForgeConfigSpec.BooleanValue showChatPrefix;

        public ConfigValues(ForgeConfigSpec.Builder builder) {
            builder.comment("Voice distance settings")
                .push("voice_distance");

            // All four distances accept 1.0 to 48.0. The defaults 4, 15, 30 and 48 rise from
            // whisper to shout.
            whisperDistance = builder
                .comment("Distance for whisper mode")
                .defineInRange("whisperDistance", 4.0, 1.0, 48.0);

            normalDistance = builder
                .comment("Distance for normal mode")
                .defineInRange("normalDistance", 15.0, 1.0, 48.0);

            callDistance = builder
                .comment("Distance for call mode")
                .defineInRange("callDistance", 30.0, 1.0, 48.0);

            // The default sits at the upper bound of 48.0, so this value can only be lowered.
            shoutDistance = builder
                .comment("Distance for shout mode")
                .defineInRange("shoutDistance", 48.0, 1.0, 48.0);

            // Zero is allowed and means no wait between mode changes. The limit is 60 seconds.
            cooldownSeconds = builder
                .comment("Cooldown duration in seconds for cycling voice distance mode")
                .defineInRange("cooldownSeconds", 1, 0, 60);
            
            // The client checks a server-synced welcome flag together with its own, so either side
            // can turn the message off.
            showWelcomeMessage = builder
                .comment("Show welcome message on client login")
                .define("showWelcomeMessage", true);

            showChatPrefix = builder.define("showChatPrefix", true);
            
            builder.pop();
        }
    }

}

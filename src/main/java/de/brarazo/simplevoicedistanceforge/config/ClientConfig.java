/*
 * Builds the client-side Forge config spec for the voice HUD layout and the client's display
 * toggles. The static block passes one builder to ConfigValues, which defines every entry inside a
 * voice_hud section, and only then builds CLIENT_SPEC. The value handles in CLIENT are therefore
 * bound to that spec. Other client code reads the toggles through CLIENT, for example the welcome
 * message and chat suffix checks.
 */
package de.brarazo.simplevoicedistanceforge.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ConfigValues CLIENT;

    static {
        ForgeConfigSpec.Builder clientBuilder = new ForgeConfigSpec.Builder();
        // The ConfigValues constructor defines the entries on the builder, so it has to run before
        // build() or they would not be part of the spec.
        CLIENT = new ConfigValues(clientBuilder);
        CLIENT_SPEC = clientBuilder.build();
    }

    public static class ConfigValues {
        public final ForgeConfigSpec.IntValue hudOffsetX;
        public final ForgeConfigSpec.IntValue hudOffsetY;
        public final ForgeConfigSpec.IntValue modeTagOffsetX;
        public final ForgeConfigSpec.IntValue modeTagOffsetY;
        public final ForgeConfigSpec.BooleanValue showWelcomeMessage;
        public final ForgeConfigSpec.BooleanValue showChatPrefix;
        public final ForgeConfigSpec.BooleanValue showVoiceModeTag;

        public ConfigValues(ForgeConfigSpec.Builder builder) {
            builder.comment("Client-side settings for Simple Voice Distance")
                .push("voice_hud");

            // Every offset accepts -200 to 200 pixels through defineInRange, with its default
            // given first.
            hudOffsetX = builder
                .comment("Horizontal offset of the voice HUD icon (pixels)")
                .defineInRange("hudOffsetX", -50, -200, 200);

            hudOffsetY = builder
                .comment("Vertical offset of the voice HUD icon (pixels)")
                .defineInRange("hudOffsetY", -3, -200, 200);

            modeTagOffsetX = builder
                .comment("Horizontal offset of the voice mode tag (pixels)")
                .defineInRange("modeTagOffsetX", 0, -200, 200);

            modeTagOffsetY = builder
                .comment("Vertical offset of the voice mode tag (pixels)")
                .defineInRange("modeTagOffsetY", -20, -200, 200);

            showVoiceModeTag = builder
                .comment("Show voice mode tag (e.g. [WHISPER], [NORMAL], [CALL], [SHOUT]) on the voice HUD")
                .define("showVoiceModeTag", true);

            showWelcomeMessage = builder
                .comment("Show welcome message on client login")
                .define("showWelcomeMessage", true);

            // This entry has no comment line. ClientEvents adds the chat suffix only when this
            // flag and the server-synced flag are both true.
            showChatPrefix = builder.define("showChatPrefix", true);

            // Matches the push of voice_hud above, so the builder is back at the root path before
            // build() runs.
            builder.pop();
        }
    }

}

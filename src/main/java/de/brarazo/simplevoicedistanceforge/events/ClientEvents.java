/*
 * Runs the client side of voice mode handling. Each client tick counts down a cooldown, turns
 * queued key presses into forward or backward mode cycles, and advances particles. Login and
 * logout reset the per-session welcome flag and revert the synced settings to the local config.
 * When the server's settings arrive, onServerSettingsSynced shows a one-time welcome if both sides
 * allow it. Outgoing chat gets the current voice distance appended. Both static fields are shared
 * by all these handlers.
 */
package de.brarazo.simplevoicedistanceforge.events;

import de.brarazo.simplevoicedistanceforge.config.ClientConfig;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.voicemanager.ServerSyncedSettings;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;

public class ClientEvents {

    /**
     * Ticks left until another mode change is accepted. One counter serves both cycle directions.
     */
    private static int cooldownTicksLeft = 0;
    private static boolean welcomeShownThisSession = false;

    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The cooldown only runs down while a player exists.
        if (mc.player == null) return;

        // The decrement comes before the checks. A cooldown of 20 set on one tick therefore
        // reaches 0, and allows the next change, exactly 20 ticks later.
        if (cooldownTicksLeft > 0) cooldownTicksLeft--;

        int cooldownSeconds = ServerSyncedSettings.getCooldownSeconds();
        // Client ticks run at 20 per second, so for example 1 second gives 20 ticks.
        int cooldownTicks = cooldownSeconds * 20;

        // consumeCycle is evaluated first, so a press is used up even when the cooldown blocks it,
        // instead of waiting for later.
        if (KeyBindings.consumeCycle() && cooldownTicksLeft == 0) {
            VoiceDistanceManager.cycleMode();
            cooldownTicksLeft = cooldownTicks;
        }

        // If the forward cycle just fired, cooldownTicksLeft is already reset. Pressing both keys
        // in one tick then changes the mode forward only, unless the cooldown is 0.
        if (KeyBindings.consumeCycleBack() && cooldownTicksLeft == 0) {
            VoiceDistanceManager.cycleModeBackward();
            cooldownTicksLeft = cooldownTicks;
        }

        VoiceDistanceManager.tickParticles();
    }

    /**
     * Falls back to "?" when no mod with this id is loaded.
     */
    private static String getModVersion() {
        return ModList.getModContainerById("simplevoicedistanceforge")
                .map(cont -> cont.getModInfo().getVersion().toString())
                .orElse("?");
    }

    public static void onClientLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Clearing the flag lets each new connection show the welcome again. Local settings apply
        // until the server's sync packet replaces them.
        welcomeShownThisSession = false;
        ServerSyncedSettings.resetToLocalConfig();
    }

    public static void onClientLoggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Reverting here makes the next world or server start from local values until its own sync
        // arrives.
        welcomeShownThisSession = false;
        ServerSyncedSettings.resetToLocalConfig();
    }

    /**
     * SyncSettingsPacket calls this right after applyFromServer, so the server flag checked below
     * is already current.
     */
    public static void onServerSettingsSynced() {
        // Stops repeated sync packets in one session from printing the welcome again.
        if (welcomeShownThisSession) return;
        if (!ServerSyncedSettings.isShowWelcomeMessage() || !ClientConfig.CLIENT.showWelcomeMessage.get()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        String modName = "Simple Voice Distance";
        String version = getModVersion();
        String author = "examplemaker";

        MutableComponent welcome = Component.translatable(
                "message.simplevoicedistance.welcome_simple",
                modName, version, author);

        MutableComponent feedback = Component.literal(" ")
                .append(Component.translatable("message.simplevoicedistance.feedback")
                        .withStyle(style -> style
                                .withColor(TextColor.fromRgb(0x55FFFF))
                                .withUnderlined(true)
                                .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://tracker.example/issues")))
                        )
                );

        // The flag is set only after a message was actually sent. An early return for a missing
        // player therefore lets a later sync try again.
        mc.player.sendSystemMessage(welcome.append(feedback));
        welcomeShownThisSession = true;
    }

    public static void onClientSendChat(ClientChatEvent event) {
        if (!ServerSyncedSettings.isShowChatPrefix() || !ClientConfig.CLIENT.showChatPrefix.get()) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        float distance = VoiceDistanceManager.getCurrentDistance();
        // %.0f rounds to whole metres, so 14.6 becomes "15m".
        String distanceText = String.format("%.0fm", distance);

        MutableComponent suffix = Component.literal(" " + distanceText + " [voice]");
        MutableComponent newMessage = Component.literal(event.getMessage()).append(suffix);

        // Only plain text goes back into the event: "hi" at 15 becomes "hi 15m [voice]".
        event.setMessage(newMessage.getString());
    }
}

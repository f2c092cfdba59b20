/*
 * Checks what a login hands the client and what leaving gives back: settings and mode from the
 * server, the welcome message under both sides' flags, and the NORMAL fallback for an unknown mode
 * number in either direction. Singleplayer.join posts the client's LoggingIn before the server's
 * PlayerLoggedInEvent. That lets a test change the config between the client's read and the
 * server's send.
 */
package de.brarazo.simplevoicedistanceforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brarazo.simplevoicedistanceforge.config.ClientConfig;
import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.brarazo.simplevoicedistanceforge.network.ChangeModePacket;
import de.brarazo.simplevoicedistanceforge.network.SyncModePacket;
import de.brarazo.simplevoicedistanceforge.network.SyncSettingsPacket;
import de.brarazo.simplevoicedistanceforge.voicemanager.ClientSetupHandler;
import de.brarazo.simplevoicedistanceforge.voicemanager.ServerSyncedSettings;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager.Mode;

import java.util.List;
import java.util.UUID;

import host.Singleplayer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinServerTest {

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        Singleplayer.loadMod(Simplevoicedistanceforge.class, ClientSetupHandler.class);
    }

    @Test
    void joiningTakesTheServersSettingsAndModeAndLeavingGoesBackToTheLocalConfig() {
        UUID id = UUID.randomUUID();
        // Stored on the server side before the join, so the login's SyncModePacket carries SHOUT.
        VoiceDistanceData.setMode(id, Mode.SHOUT);
        // In one process the client's local config is the server's: changing it once the client
        // has read it at login stands for a server whose config differs.
        ClientPlayerNetworkEvent.LoggingIn.BUS.addListener(event -> {
            // These run during LoggingIn, before PlayerLoggedInEvent builds the settings packet,
            // so the client gets 20, 5 and false from the server.
            ServerConfig.SERVER.normalDistance.set(20.0);
            ServerConfig.SERVER.cooldownSeconds.set(5);
            ServerConfig.SERVER.showChatPrefix.set(false);
        });
        Singleplayer.join(id, 0, 64, 0);
        assertEquals(20f, ServerSyncedSettings.getNormalDistance());
        assertEquals(5, ServerSyncedSettings.getCooldownSeconds());
        assertFalse(ServerSyncedSettings.isShowChatPrefix());
        assertEquals(Mode.SHOUT, VoiceDistanceManager.getCurrentMode());

        // Changed during the session, so the synced 20 stays until the leave switches
        // ServerSyncedSettings back to the local config, which then reads 12.
        ServerConfig.SERVER.normalDistance.set(12.0);
        Singleplayer.leave();
        assertEquals(12f, ServerSyncedSettings.getNormalDistance());
    }

    @Test
    void welcomeIsShownOnceASessionAfterTheSettingsArrive() {
        ServerPlayer player = Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        List<Component> messages = Minecraft.getInstance().player.messages;
        // The welcome is the only message, shown once SyncSettingsPacket has brought the server's
        // welcome flag.
        assertEquals(1, messages.size());
        String welcome = messages.get(0).getString();
        assertTrue(welcome.startsWith("Simple Voice Distance ") && !welcome.contains("?") && welcome.endsWith("[Feedback]"), welcome);

        // A second settings packet in the same session adds no second welcome. Its arguments
        // follow the constructor's order: cooldown, welcome flag, chat prefix flag, then the
        // whisper, normal, call and shout distances.
        Simplevoicedistanceforge.CHANNEL.send(new SyncSettingsPacket(1, true, true, 4, 15, 30, 48), PacketDistributor.PLAYER.with(player));
        assertEquals(1, messages.size());
        Singleplayer.leave();

        // A new session has a new LocalPlayer with its own message list, and the welcome comes
        // once more.
        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        assertEquals(1, Minecraft.getInstance().player.messages.size());
        Singleplayer.leave();
    }

    @Test
    void welcomeNeedsBothTheServersAndTheClientsFlag() {
        // The server flag off hides the welcome even with the client's flag on.
        ServerConfig.SERVER.showWelcomeMessage.set(false);
        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        assertTrue(Minecraft.getInstance().player.messages.isEmpty());
        Singleplayer.leave();

        ServerConfig.SERVER.showWelcomeMessage.set(true);
        // The client flag off hides it even with the server's flag on.
        ClientConfig.CLIENT.showWelcomeMessage.set(false);
        Singleplayer.join(UUID.randomUUID(), 0, 64, 0);
        assertTrue(Minecraft.getInstance().player.messages.isEmpty());
        Singleplayer.leave();
        ClientConfig.CLIENT.showWelcomeMessage.set(true);
    }

    @Test
    void unknownModeOrdinalFallsBackToNormalInEitherPacket() {
        UUID id = UUID.randomUUID();
        ServerPlayer player = Singleplayer.join(id, 0, 64, 0);
        Simplevoicedistanceforge.CHANNEL.send(new SyncModePacket(Mode.SHOUT.ordinal()), PacketDistributor.PLAYER.with(player));
        // 99 is past the last ordinal; the client takes NORMAL instead of keeping SHOUT.
        Simplevoicedistanceforge.CHANNEL.send(new SyncModePacket(99), PacketDistributor.PLAYER.with(player));
        assertEquals(Mode.NORMAL, VoiceDistanceManager.getCurrentMode());

        VoiceDistanceData.setMode(id, Mode.SHOUT);
        // -1 is written as the mode int, then decoded and handled directly with a context for this
        // player, without going through the channel.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).writeInt(-1);
        ChangeModePacket.handle(ChangeModePacket.decode(buf), new CustomPayloadEvent.Context(player));
        // The server also falls back to NORMAL rather than keeping SHOUT.
        assertEquals(Mode.NORMAL, VoiceDistanceData.getMode(id));
        Singleplayer.leave();
    }
}

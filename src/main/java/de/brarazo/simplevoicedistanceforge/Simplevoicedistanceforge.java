/*
 * Sets up the mod's networking and configs and pushes the server's state to each player who logs
 * in. The static block registers all three packet types on CHANNEL when the class is first loaded,
 * so they exist before the constructor runs and before any login. Each handler runs on the main
 * thread of the side that receives its packet. The constructor registers the server and client
 * configs and hooks the login event, whose handler sends two packets, in a fixed order, to that
 * player only.
 */
package de.brarazo.simplevoicedistanceforge;

import de.brarazo.simplevoicedistanceforge.config.ClientConfig;
import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.brarazo.simplevoicedistanceforge.network.ChangeModePacket;
import de.brarazo.simplevoicedistanceforge.network.SyncModePacket;
import de.brarazo.simplevoicedistanceforge.network.SyncSettingsPacket;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * The mod's start class: registers the configs and the packets, and syncs each joining player.
 */
@Mod(Simplevoicedistanceforge.MODID)
public class Simplevoicedistanceforge {
    /**
     * Also the namespace of the channel id, simplevoicedistanceforge:main.
     */
    public static final String MODID = "simplevoicedistanceforge";

    /**
     * One channel for all three packets; ChangeModePacket goes to the server, the others to a
     * client.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder
            .named(Identifier.fromNamespaceAndPath(MODID, "main"))
            .networkProtocolVersion(1)
            .simpleChannel();

    static {
        CHANNEL.messageBuilder(ChangeModePacket.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ChangeModePacket::encode)
                .decoder(ChangeModePacket::decode)
                .consumerMainThread(ChangeModePacket::handle)
                .add();
        // Sent by the server at login; the client sets its current mode from it.
        CHANNEL.messageBuilder(SyncModePacket.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncModePacket::encode)
                .decoder(SyncModePacket::decode)
                .consumerMainThread(SyncModePacket::handle)
                .add();
        CHANNEL.messageBuilder(SyncSettingsPacket.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncSettingsPacket::encode)
                .decoder(SyncSettingsPacket::decode)
                .consumerMainThread(SyncSettingsPacket::handle)
                .add();
    }

    /**
     * Forge calls this once with the loading context; SERVER config values belong to the world on
     * the server, CLIENT values are the player's own.
     */
    public Simplevoicedistanceforge(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.SERVER, ServerConfig.SERVER_SPEC);
        context.registerConfig(ModConfig.Type.CLIENT, ClientConfig.CLIENT_SPEC);
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(Simplevoicedistanceforge::onPlayerLoggedIn);
    }

    /**
     * Sends the joining player the server's settings, then the mode the server holds for it, so
     * the welcome check already sees the server's flags.
     */
    private static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The event may carry any player entity; only a server-side player can be sent a packet,
        // so others are skipped.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerConfig.ConfigValues server = ServerConfig.SERVER;
        // Same order as the packet's constructor: cooldown, two flags, then the four distances.
        CHANNEL.send(new SyncSettingsPacket(
                server.cooldownSeconds.get(),
                server.showWelcomeMessage.get(),
                server.showChatPrefix.get(),
                server.whisperDistance.get().floatValue(),
                server.normalDistance.get().floatValue(),
                server.callDistance.get().floatValue(),
                server.shoutDistance.get().floatValue()
        ), PacketDistributor.PLAYER.with(player));
        // The mode travels as its enum ordinal; a UUID with no stored mode arrives as NORMAL, and
        // an ordinal the client does not know also becomes NORMAL there.
        CHANNEL.send(new SyncModePacket(VoiceDistanceData.getMode(player.getUUID()).ordinal()),
                PacketDistributor.PLAYER.with(player));
    }
}

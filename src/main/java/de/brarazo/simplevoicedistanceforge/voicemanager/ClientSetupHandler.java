/*
 * Client-only setup for the mod's event wiring. A static initializer attaches every client
 * listener to its event bus: the HUD layer, key mappings, two per-tick handlers, login/logout and
 * outgoing chat. onClientSetup, received on the mod bus, only logs, including whether the Simple
 * Voice Chat API class is on the classpath.
 */
package de.brarazo.simplevoicedistanceforge.voicemanager;

import de.brarazo.simplevoicedistanceforge.events.ClientEvents;
import de.brarazo.simplevoicedistanceforge.keymapping.ClientKeyInputHandler;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.renderer.VoiceHudRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "simplevoicedistanceforge", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupHandler {
    private static final Logger LOGGER = LogManager.getLogger(ClientSetupHandler.class);

    static {
        // These registrations run once, when the class is initialized, rather than through
        // @SubscribeEvent. Both ClientTickEvent.Post listeners below fire on every client tick.
        AddGuiOverlayLayersEvent.BUS.addListener(VoiceHudRenderer::onAddGuiLayers);
        RegisterKeyMappingsEvent.BUS.addListener(KeyBindings::registerKeyMappings);
        TickEvent.ClientTickEvent.Post.BUS.addListener(ClientEvents::onClientTick);
        TickEvent.ClientTickEvent.Post.BUS.addListener(ClientKeyInputHandler::onClientTick);
        ClientPlayerNetworkEvent.LoggingIn.BUS.addListener(ClientEvents::onClientLoggedIn);
        ClientPlayerNetworkEvent.LoggingOut.BUS.addListener(ClientEvents::onClientLoggedOut);
        ClientChatEvent.BUS.addListener(ClientEvents::onClientSendChat);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        LOGGER.info("Registered client event handlers for SimpleVoiceDistance");
        boolean voicechatLoaded = false;
        // Class.forName only checks whether the API class can be loaded. The result affects
        // nothing but the log message.
        try { Class.forName("de.maxhenkel.voicechat.api.VoicechatApi"); voicechatLoaded = true; } catch (ClassNotFoundException ignored) {}
        if (voicechatLoaded) LOGGER.info("Voicechat API is loaded!"); else LOGGER.warn("Voicechat API NOT found!");
    }
}

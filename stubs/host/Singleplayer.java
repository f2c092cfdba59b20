// Stand-in for the host's own part in singleplayer, client and server in one process: Forge's
// mod loader, the integrated server's player list, and the game loop's ticks and HUD frames.
package host;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Singleplayer {
    private static final Map<UUID, ServerPlayer> SERVER_PLAYERS = new ConcurrentHashMap<>();

    private Singleplayer() {}

    /**
     * Loads a mod on the client as Forge does: constructs its @Mod class, loads each client
     * @Mod.EventBusSubscriber class and calls its @SubscribeEvent methods with the client setup,
     * then posts the key mapping and HUD layer registrations.
     */
    public static void loadMod(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber marker = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (marker == null || !Arrays.asList(marker.value()).contains(Dist.CLIENT)) continue;
            Class.forName(subscriber.getName(), true, subscriber.getClassLoader());
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)
                        && Arrays.equals(method.getParameterTypes(), new Class<?>[] {FMLClientSetupEvent.class})) {
                    // Only methods whose single parameter is FMLClientSetupEvent are called here;
                    // Forge registers every @SubscribeEvent method as a listener for its own event
                    // type.
                    method.invoke(null, new FMLClientSetupEvent());
                }
            }
        }
        Minecraft mc = Minecraft.getInstance();
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent(mc.options));
        AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent(mc.gui));
    }

    /** The local player joins at a spot: the client's LoggingIn, then the server's PlayerLoggedInEvent. */
    public static ServerPlayer join(UUID id, double x, double y, double z) {
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(id, x, y, z);
        mc.level = new ClientLevel();
        ServerPlayer player = new ServerPlayer(id);
        SERVER_PLAYERS.put(id, player);
        ClientPlayerNetworkEvent.LoggingIn.BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The local player leaves: the client's LoggingOut, then it is gone from both sides. */
    public static void leave() {
        Minecraft mc = Minecraft.getInstance();
        ClientPlayerNetworkEvent.LoggingOut.BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        SERVER_PLAYERS.remove(mc.player.getUUID());
        mc.player = null;
        mc.level = null;
    }

    /** The integrated server's player with that UUID, or null. */
    public static ServerPlayer serverPlayer(UUID id) {
        return SERVER_PLAYERS.get(id);
    }

    public static void tick(int ticks) {
        // Only the client's post-tick event is posted here; the game loop also posts the pre-tick
        // event and the server's ticks.
        for (int i = 0; i < ticks; i++) TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
    }

    /** Draws one HUD frame through every layer and gives back its draw calls. */
    public static List<String> frame() {
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        Minecraft.getInstance().gui.render(gui, new DeltaTracker());
        return gui.calls;
    }
}

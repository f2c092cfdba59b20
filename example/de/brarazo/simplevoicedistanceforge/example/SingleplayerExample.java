/*
 * Runs the steps in the only order that works. loadMod comes first so the key mappings and the HUD
 * layer exist. join creates mc.player and mc.level for every later step, and leave comes last and
 * clears them. Server config reaches the client only at a join, so the normal distance is set
 * before Alice joins. The voice server's plug-in reads the same per-UUID mode that the key presses
 * store through the channel.
 */
package de.brarazo.simplevoicedistanceforge.example;

import de.brarazo.simplevoicedistanceforge.Simplevoicedistanceforge;
import de.brarazo.simplevoicedistanceforge.config.ServerConfig;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.voicemanager.ClientSetupHandler;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceData;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;
import de.maxhenkel.voicechat.api.Position;
import de.maxhenkel.voicechat.api.ServerPlayer;

import java.util.List;
import java.util.UUID;

import host.Singleplayer;
import host.VoicechatServer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.event.ClientChatEvent;

/**
 * Plays the host's part in one short singleplayer session, in one process, and prints what the
 * mod did at each step.
 */
public final class SingleplayerExample {

    private SingleplayerExample() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        Minecraft mc = Minecraft.getInstance();

        System.out.println("1. Forge loads the mod");
        Singleplayer.loadMod(Simplevoicedistanceforge.class, ClientSetupHandler.class);
        for (KeyMapping key : mc.options.keyMappings) {
            // Casting the key code to char prints the letter, since letter key codes equal their
            // uppercase ASCII values.
            System.out.println("   key " + (char) key.keyCode + ": " + Component.translatable(key.name).getString()
                    + " (" + Component.translatable("key.category." + key.category.id().namespace() + "." + key.category.id().path()).getString() + ")");
        }

        System.out.println("2. The voice chat server starts with broadcast range 48 and three players");
        VoicechatServer voice = new VoicechatServer(48.0, new VoiceDistanceData());
        UUID aliceId = UUID.randomUUID();
        ServerPlayer alice = new ServerPlayer(aliceId, new Position(0, 64, 0));
        ServerPlayer bob = new ServerPlayer(UUID.randomUUID(), new Position(12, 64, 0));
        ServerPlayer carol = new ServerPlayer(UUID.randomUUID(), new Position(0, 64, 40));

        System.out.println("3. The server's normal distance is set to 20, then Alice joins");
        // The login handler copies the server config into SyncSettingsPacket at that moment, so
        // this must come before join.
        ServerConfig.SERVER.normalDistance.set(20.0);
        Singleplayer.join(aliceId, 0, 64, 0);
        for (Component message : mc.player.messages) {
            System.out.println("   chat: " + message.getString() + "  (link: " + linkOf(message) + ")");
        }
        // A new UUID has no stored mode, so this shows the synced 20 and NORMAL.
        System.out.println("   client distance: " + VoiceDistanceManager.getCurrentDistance() + "m, mode " + VoiceDistanceManager.getCurrentMode());

        System.out.println("4. One HUD frame");
        Singleplayer.frame().forEach(call -> System.out.println("   " + call));

        System.out.println("5. Alice presses the cycle key (T), and 40 ticks pass");
        // The click is only read on the next client tick.
        KeyBindings.CYCLE.click();
        Singleplayer.tick(40);
        List<ClientLevel.Particle> particles = mc.level.particles;
        // get(0) needs at least one particle; that particle's horizontal distance from the player
        // is the new mode's distance.
        ClientLevel.Particle first = particles.get(0);
        System.out.println("   client mode " + VoiceDistanceManager.getCurrentMode() + ", server holds " + VoiceDistanceData.getMode(aliceId));
        System.out.println("   " + particles.size() + " particles at radius " + Math.hypot(first.x() - mc.player.getX(), first.z() - mc.player.getZ()));
        // Forty ticks are two seconds at 20 ticks a second, so a cooldown no longer than that lets
        // this press through.
        KeyBindings.CYCLE_BACK.click();
        Singleplayer.tick(1);
        System.out.println("   after cycle back (R): client mode " + VoiceDistanceManager.getCurrentMode() + ", server holds " + VoiceDistanceData.getMode(aliceId));

        System.out.println("6. Alice speaks");
        // If the mode is back at NORMAL and 20 blocks, Bob at 12 is in range and Carol at 40 is
        // not, both under the 48-block cap.
        System.out.println("   to Bob, 12 blocks away: " + (voice.sendEntitySound(alice, bob) ? "delivered" : "dropped"));
        System.out.println("   to Carol, 40 blocks away: " + (voice.sendEntitySound(alice, carol) ? "delivered" : "dropped"));

        System.out.println("7. Alice chats \"hello\"");
        // Prints the message as the mod's listener left it, for example 'hello 20m [voice]' when
        // both chat prefix flags are on.
        System.out.println("   sent: " + ClientChatEvent.BUS.post(new ClientChatEvent("hello")).getMessage());

        System.out.println("8. Alice presses the HUD key (K)");
        KeyBindings.TOGGLE_HUD.click();
        Singleplayer.tick(1);
        System.out.println("   HUD draw calls: " + Singleplayer.frame());

        System.out.println("9. Alice logs out");
        Singleplayer.leave();
        // In one process the local config is the ServerConfig set in step 3, so this still reads
        // 20.
        System.out.println("   client distance from the local config: " + VoiceDistanceManager.getCurrentDistance() + "m");
    }

    /** The first link in a message or its appended parts, or null. */
    private static String linkOf(Component message) {
        // Only a MutableComponent is searched, depth first: a component's own click event before
        // its siblings, in order.
        if (!(message instanceof MutableComponent part)) return null;
        if (part.getStyle().clickEvent() instanceof ClickEvent.OpenUrl url) return url.uri().toString();
        for (Component sibling : part.getSiblings()) {
            String link = linkOf(sibling);
            if (link != null) return link;
        }
        return null;
    }
}

/*
 * On each client tick with no screen open, takes at most one queued toggle-key press and flips the
 * HUD flag kept in KeyBindings.
 */
package de.brarazo.simplevoicedistanceforge.keymapping;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

public class ClientKeyInputHandler {

    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen != null) return; // only act when no screen is open

        if (KeyBindings.consumeToggleHud()) {
            KeyBindings.toggleHud();
        }
    }
}

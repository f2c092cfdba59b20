// Stand-in for Minecraft's client (the host): the one game instance, its player, level, open
// screen, options, font, window and HUD layers. It renders nothing.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    /** The HUD's layers, drawn on each frame. */
    public final ForgeLayeredDraw gui = new ForgeLayeredDraw();
    private final Window window = new Window(427, 240);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }
}

/*
 * Draws a small voice overlay next to the left end of the hotbar: an icon, the current voice
 * distance in whole metres, and, if enabled, the current mode's label. onAddGuiLayers registers
 * renderLayer as a GUI layer placed after the sleep overlay. The game then calls renderLayer every
 * frame. On each call it reads the live mode and distance from VoiceDistanceManager and the
 * position offsets from ClientConfig, so it needs no state of its own.
 */
package de.brarazo.simplevoicedistanceforge.renderer;

import de.brarazo.simplevoicedistanceforge.config.ClientConfig;
import de.brarazo.simplevoicedistanceforge.keymapping.KeyBindings;
import de.brarazo.simplevoicedistanceforge.voicemanager.VoiceDistanceManager;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

public final class VoiceHudRenderer {
    private static final Identifier ICON = Identifier.fromNamespaceAndPath("simplevoicedistanceforge", "textures/gui/distance_icon.png");
    private static final Identifier HUD_LAYER_ID = Identifier.fromNamespaceAndPath("simplevoicedistanceforge", "voice_distance_hud");

    private VoiceHudRenderer() {}

    /**
     * Adds the layer under HUD_LAYER_ID, positioned after the layer Forge names POST_SLEEP_STACK.
     */
    public static void onAddGuiLayers(AddGuiOverlayLayersEvent event) {
        event.getLayeredDraw().add(ForgeLayeredDraw.POST_SLEEP_STACK, HUD_LAYER_ID, VoiceHudRenderer::renderLayer);
    }

    private static void renderLayer(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing is drawn with no player (menus, loading), with the GUI hidden, in spectator
        // mode, or when the HUD toggle in KeyBindings is off.
        if (mc.player == null || mc.options.hideGui || mc.player.isSpectator() || !KeyBindings.isHudEnabled()) return;

        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();
        // A 182-pixel bar centred on screen starts at width / 2 - 91. With a scaled width of 427
        // that is 213 - 91 = 122, so baseX is 122 - 50 = 72 before the configured offset.
        int hotbarX = width / 2 - 91;
        int hotbarY = height - 20;

        int baseX = hotbarX - 50 + ClientConfig.CLIENT.hudOffsetX.get();
        int baseY = hotbarY + ClientConfig.CLIENT.hudOffsetY.get();

        float scale = 1.2f;
        gui.pose().pushMatrix();
        gui.pose().scale(scale, scale);
        // The pose is already scaled by 1.2, so the coordinates are divided back down to land on
        // baseX. For example, 72 / 1.2 = 60, which is drawn at 60 * 1.2 = 72. Integer truncation
        // can shift this by a pixel.
        int scaledX = (int)(baseX / scale);
        int scaledY = (int)(baseY / scale);
        // Draws the whole 20x20 texture at 20x20 units, which appears 24 pixels wide after
        // scaling.
        gui.blit(RenderPipelines.GUI_TEXTURED, ICON, scaledX, scaledY, 0.0f, 0.0f, 20, 20, 20, 20);
        gui.pose().popMatrix();

        float distance = VoiceDistanceManager.getCurrentDistance();
        // Rounds to whole metres, so a distance of 12.6 shows as "13m".
        String text = String.format("%.0fm", distance);
        int textX = baseX + 26;
        int textY = baseY + 7;
        int textWidth = mc.font.width(text);
        // The backdrop is semi-transparent black (ARGB 0x90000000). It is padded by 2 pixels on
        // each side and spans 10 pixels high behind the 9-pixel text line.
        gui.fill(textX - 2, textY - 1, textX + textWidth + 2, textY + 9, -0x70000000);
        // -1 is opaque white; false turns off the text shadow.
        gui.text(mc.font, text, textX, textY, -1, false);

        if (ClientConfig.CLIENT.showVoiceModeTag.get()) {
            // The current mode's label, e.g. "[NORMAL]", 20 pixels above the icon by default.
            String tag = Component.translatable(VoiceDistanceManager.getCurrentMode().labelKey).getString();
            int tagX = baseX + ClientConfig.CLIENT.modeTagOffsetX.get();
            int tagY = baseY + ClientConfig.CLIENT.modeTagOffsetY.get();
            gui.fill(tagX - 2, tagY - 1, tagX + mc.font.width(tag) + 2, tagY + 9, -0x70000000);
            gui.text(mc.font, tag, tagX, tagY, -1, false);
        }
    }
}

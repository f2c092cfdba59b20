/*
 * Owns the three key mappings for cycling the voice mode forward and back and for toggling the
 * HUD, plus the shared HUD-visible flag. registerKeyMappings creates the mappings and registers
 * them with the event. Until then the fields are null, and each consume method returns false
 * instead of touching a null mapping. Tick handlers poll the consume methods, and each call takes
 * at most one queued press.
 */
package de.brarazo.simplevoicedistanceforge.keymapping;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {

    private static final Identifier VOICE_CATEGORY_ID =
            Identifier.fromNamespaceAndPath("simplevoicedistance", "simple_voice_distance");

    /**
     * Starts as true, and only toggleHud changes it.
     */
    private static boolean hudEnabled = true;

    public static KeyMapping CYCLE;
    public static KeyMapping CYCLE_BACK;
    public static KeyMapping TOGGLE_HUD;

    public static void toggleHud() {
        hudEnabled = !hudEnabled;
    }

    public static boolean isHudEnabled() {
        return hudEnabled;
    }

    public static boolean consumeCycle() {
        return CYCLE != null && CYCLE.consumeClick();
    }

    public static boolean consumeCycleBack() {
        return CYCLE_BACK != null && CYCLE_BACK.consumeClick();
    }

    public static boolean consumeToggleHud() {
        return TOGGLE_HUD != null && TOGGLE_HUD.consumeClick();
    }

    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Mappings are built only while one is missing. A repeated registration event then
        // re-registers the same instances instead of creating new ones and registering the
        // category a second time.
        if (CYCLE == null || CYCLE_BACK == null || TOGGLE_HUD == null) {
            KeyMapping.Category voiceCategory = KeyMapping.Category.register(VOICE_CATEGORY_ID);

            // Default keys are T for forward, R for back and K for the HUD, all in the category
            // registered above.
            CYCLE = new KeyMapping(
                    "key.simplevoicedistance.cycle",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_T,
                    voiceCategory
            );

            CYCLE_BACK = new KeyMapping(
                    "key.simplevoicedistance.cycle_back",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_R,
                    voiceCategory
            );

            TOGGLE_HUD = new KeyMapping(
                    "key.simplevoicedistance.toggle_hud",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_K,
                    voiceCategory
            );
        }

        event.register(CYCLE);
        event.register(CYCLE_BACK);
        event.register(TOGGLE_HUD);
    }
}

// Stand-in for Forge's HUD (the host): named layers drawn in the order they were added.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class ForgeLayeredDraw {
    public static final Identifier POST_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "post_sleep");

    /** One HUD layer, drawn every frame. */
    public interface Layer {
        void render(GuiGraphicsExtractor gui, DeltaTracker deltaTracker);
    }

    private final List<Layer> layers = new ArrayList<>();

    /**
     * Stack and id are ignored, so every layer goes to the end, whereas Forge places it by the
     * named stack and id.
     */
    public ForgeLayeredDraw add(Identifier stack, Identifier id, Layer layer) {
        layers.add(layer);
        return this;
    }

    public void render(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
        for (Layer layer : layers) layer.render(gui, deltaTracker);
    }
}

// Stand-in for Minecraft's HUD drawing (the host): draws nothing, but keeps each call it is
// given, placed through the pose, e.g. "text '15m' at 61,224".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * Only texture and corners are recorded; pipeline, u, v and texture size are ignored, though
     * the game's blit uses them to sample.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        calls.add("blit " + texture + " at " + place(x, y) + " to " + place(x + width, y + height));
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        calls.add("fill " + place(x1, y1) + " to " + place(x2, y2) + " color " + Integer.toHexString(argb));
    }

    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        calls.add("text '" + text + "' at " + place(x, y));
    }

    private String place(int x, int y) {
        Vector2f p = pose.transformPosition(new Vector2f(x, y));
        return Math.round(p.x) + "," + Math.round(p.y);
    }
}

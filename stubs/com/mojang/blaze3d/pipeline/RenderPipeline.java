// Stand-in for Minecraft's renderer (the host): names how a draw call is rendered.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}

// Stand-in for Minecraft's particles (the host): the kinds the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions NOTE = new ParticleOptions("note");

    private ParticleTypes() {}
}

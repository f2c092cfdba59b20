// Stand-in for Minecraft's particles (the host): a kind of particle.
package net.minecraft.core.particles;

/**
 * A record here, whereas Minecraft's ParticleOptions is an interface.
 */
public record ParticleOptions(String name) {
}

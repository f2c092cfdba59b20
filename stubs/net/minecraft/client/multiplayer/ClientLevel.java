// Stand-in for Minecraft's client world (the host): keeps each particle it is given.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;

public class ClientLevel {
    public final List<Particle> particles = new ArrayList<>();

    /**
     * The velocity is dropped and nothing is drawn, unlike Minecraft, which spawns a moving
     * particle.
     */
    public void addParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, x, y, z));
    }

    public record Particle(ParticleOptions type, double x, double y, double z) {}
}

// Stand-in for Minecraft's client (the host): the partial tick handed to HUD layers.
package net.minecraft.client;

/**
 * Empty here, unlike Minecraft's DeltaTracker, an interface that gives the partial tick.
 */
public class DeltaTracker {
}

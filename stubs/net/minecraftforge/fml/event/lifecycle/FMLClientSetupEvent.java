// Stand-in for Forge's mod loader (the host): the client setup step on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}

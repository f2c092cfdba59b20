// Stand-in for Forge's networking (the host): where a message is sent, to the server or to one
// player's client.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    public static final PacketDistributor SERVER = new PacketDistributor();
    public static final PacketDistributor PLAYER = new PacketDistributor();

    private PacketDistributor() {}

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public PacketTarget with(ServerPlayer player) {
        return new PacketTarget(this, player);
    }

    public record PacketTarget(PacketDistributor distributor, ServerPlayer player) {}
}

// Stand-in for Forge's networking (the host): what a packet's consumer is told of its arrival.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {

    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        /** The sender is the server's player that sent it, or null when it arrived on the client. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}

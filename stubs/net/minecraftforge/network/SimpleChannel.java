// Stand-in for Forge's networking (the host), in one process as singleplayer runs: send encodes
// a message, decodes it with its registered decoder and hands it to its consumer on the other
// side. The server sees the local client's server player as the sender; the client sees none.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import host.Singleplayer;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Identifier name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    SimpleChannel(Identifier name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> registered = (MessageBuilder<M>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on " + name);
        }
        boolean toServer = target.distributor() == PacketDistributor.SERVER;
        if (toServer != (registered.direction == NetworkDirection.PLAY_TO_SERVER)) {
            throw new IllegalArgumentException(message.getClass().getName() + " may only go " + registered.direction);
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        ServerPlayer sender = null;
        if (toServer) {
            sender = Singleplayer.serverPlayer(mc.player.getUUID());
        } else if (!target.player().getUUID().equals(mc.player.getUUID())) {
            return; // the only client in this process is the local player's
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder.accept(message, buf);
        // The consumer runs at once on the sending thread, whereas Forge runs a consumerMainThread
        // handler on the receiving side's main thread once the packet arrives.
        registered.consumer.accept(registered.decoder.apply(buf), new CustomPayloadEvent.Context(sender));
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}

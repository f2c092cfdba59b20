// Stand-in for the voice chat mod's server (the host): loads one plug-in with a broadcast range,
// keeps the listeners it registers, and for a sound from one player to another posts the event
// and tells whether it got through. It sends no audio.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import de.maxhenkel.voicechat.api.ServerPlayer;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EntitySoundPacketEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.LocationalSoundPacketEvent;
import de.maxhenkel.voicechat.api.events.SoundPacketEvent;

public class VoicechatServer implements VoicechatServerApi, EventRegistration {
    private final double broadcastRange;
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    /** Starts the server and loads the plug-in: initialize, then registerEvents. */
    public VoicechatServer(double broadcastRange, VoicechatPlugin plugin) {
        this.broadcastRange = broadcastRange;
        plugin.initialize(this);
        plugin.registerEvents(this);
    }

    @Override
    public double getBroadcastRange() {
        return broadcastRange;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        listeners.computeIfAbsent(eventClass, type -> new ArrayList<>()).add((Consumer<Object>) onEvent);
    }

    /** A player's voice to another player; true when delivered, false when a listener cancelled it. */
    public boolean sendEntitySound(ServerPlayer from, ServerPlayer to) {
        return deliver(new EntitySoundPacketEvent(() -> from, () -> to));
    }

    /** A voice from the sender's place to another player; true when delivered. */
    public boolean sendLocationalSound(ServerPlayer from, ServerPlayer to) {
        return deliver(new LocationalSoundPacketEvent(() -> from, () -> to));
    }

    private boolean deliver(SoundPacketEvent event) {
        for (Consumer<Object> listener : listeners.getOrDefault(event.getClass(), List.of())) listener.accept(event);
        return !event.isCancelled();
    }
}

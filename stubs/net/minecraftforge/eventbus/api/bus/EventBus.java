// Stand-in for Forge's event bus (the host): keeps listeners and calls them in order on post.
package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    /** Calls every listener in the order it was added; returns the event. */
    public T post(T event) {
        for (Consumer<T> listener : listeners) listener.accept(event);
        return event;
    }
}

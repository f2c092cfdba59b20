// Stand-in for Forge's client events (the host): a chat line the player is about to send.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class ClientChatEvent {
    public static final EventBus<ClientChatEvent> BUS = new EventBus<>();

    private String message;

    public ClientChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

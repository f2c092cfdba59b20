// Stand-in for the voice chat mod's plug-in API: a player as the voice chat server sees it.
package de.maxhenkel.voicechat.api;

import java.util.UUID;

public class ServerPlayer {
    private final UUID uuid;
    private final Position position;

    public ServerPlayer(UUID uuid, Position position) {
        this.uuid = uuid;
        this.position = position;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Position getPosition() {
        return position;
    }
}

// Stand-in for Minecraft's client (the host): the local player, standing still at one spot, who
// keeps the system messages sent to its chat.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();
    public boolean spectator;
    private final double x;
    private final double y;
    private final double z;

    public LocalPlayer(UUID uuid, double x, double y, double z) {
        super(uuid);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}

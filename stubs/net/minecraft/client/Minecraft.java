// Stand-in for Minecraft: the client, which joins a server, leaves it and ticks.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void join(ServerGamePacketListenerImpl serverListener) {
        connection = new ClientPacketListener(serverListener);
        player = new LocalPlayer();
    }

    public void disconnect() {
        connection.serverListener.onDisconnect();
        connection = null;
        player = null;
    }

    public void tick() {
        // Only fires the end-of-tick event, where Minecraft's tick first updates the game.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}

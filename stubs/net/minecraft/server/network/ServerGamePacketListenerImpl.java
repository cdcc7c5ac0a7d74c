// Stand-in for Minecraft: the server's end of one player's connection.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void onDisconnect() {
        // Only fires the event; the player is not removed from the server here.
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, server);
    }
}

// Stand-in for Minecraft: the client's end of its connection, joined here straight to the server's end.
package net.minecraft.client.multiplayer;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    public final ServerGamePacketListenerImpl serverListener;

    public ClientPacketListener(ServerGamePacketListenerImpl serverListener) {
        this.serverListener = serverListener;
    }
}

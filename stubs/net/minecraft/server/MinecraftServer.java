// Stand-in for Minecraft: a server with one level.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * Minecraft places players through PlayerList; this stub builds both itself.
     */
    public ServerGamePacketListenerImpl placeNewPlayer(String name) {
        return new ServerGamePacketListenerImpl(this, new ServerPlayer(overworld, name));
    }
}

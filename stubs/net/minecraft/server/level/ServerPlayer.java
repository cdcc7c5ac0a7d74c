// Stand-in for Minecraft: a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(ServerLevel level, String name) {
        super(name);
        gameMode = new ServerPlayerGameMode(level, this);
    }
}

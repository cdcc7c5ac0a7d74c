// Stand-in for Minecraft: how a server player breaks blocks.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerLevel level;
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    /** Breaks the block at pos, wears the held tool by one and fires PlayerBlockBreakEvents.AFTER. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        player.getMainHandItem().hurtAndBreak(1);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, null);
        return true;
    }
}

package com.fendetra.simpleoreveinminer;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server-side vein mining. When a player with the toggle on breaks a whitelisted ore using a
 * pickaxe, the connected ore of the same family is broken through that player's game mode. Those
 * extra breaks therefore go through the server's normal block breaking. veinMiningInProgress is
 * one static flag shared by every level and player.
 */
public class VeinMinerHandler {
    // Prevents one block-break event from breaking an endless chain
    // of nearby ores forever. This means one swing can break up to 64 blocks.
    private static final int MAX_BLOCKS = 64;
    // Prevents recursive block-break events. This is needed because the mod
    // itself breaks extra blocks, and those break calls can fire the event again.
    private static boolean veinMiningInProgress = false;
    // Only these blocks can trigger vein mining.
    // This is intentionally explicit so it only affects the ores listed here.
    private static final Set<Block> ORES = Set.of(
            Blocks.COAL_ORE,
            Blocks.DEEPSLATE_COAL_ORE,
            Blocks.IRON_ORE,
            Blocks.DEEPSLATE_IRON_ORE,
            Blocks.COPPER_ORE,
            Blocks.DEEPSLATE_COPPER_ORE,
            Blocks.GOLD_ORE,
            Blocks.DEEPSLATE_GOLD_ORE,
            Blocks.REDSTONE_ORE,
            Blocks.DEEPSLATE_REDSTONE_ORE,
            Blocks.EMERALD_ORE,
            Blocks.DEEPSLATE_EMERALD_ORE,
            Blocks.LAPIS_ORE,
            Blocks.DEEPSLATE_LAPIS_ORE,
            Blocks.DIAMOND_ORE,
            Blocks.DEEPSLATE_DIAMOND_ORE,
            Blocks.NETHER_GOLD_ORE,
            Blocks.NETHER_QUARTZ_ORE,
            Blocks.ANCIENT_DEBRIS
    );

    // Registers after a block is broken,
    // so the original block has already been removed from the world.
    public static void register() {
        // AFTER fires only for breaks that went through. The state argument is the block as it was
        // before breaking, which is why isOre(state) still sees the ore even though pos is empty
        // now.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {

            // If the mod is already mining a vein, ignore the block-break
            // events caused by the mod's own extra block breaks.
            if (veinMiningInProgress) {
                return;
            }

            // The event arguments are generic types.
            // Pattern matching safely gets the ServerLevel version when needed.
            if (!(world instanceof ServerLevel serverLevel)) {
                return;
            }

            // We only want server players.
            if (!(player instanceof ServerPlayer serverPlayer)) {
                return;
            }

            // This is the actual "player toggled vein miner on?" check.
            if(!VeinMinerState.isEnabled(serverPlayer.getUUID())) {
                return;
            }

            // Only process blocks that belong to the ore whitelist above.
            if(!isOre(state)) {
                return;
            }

            // The extra block drops should only happen when the player is using a pickaxe.
            ItemStack tool = serverPlayer.getMainHandItem();

            if (tool.isEmpty() || !tool.is(ItemTags.PICKAXES)) {
                return;
            }

            // At this point, the original ore block is already gone.
            // Now we scan outward from the original break position.
            mineConnectedOre(serverLevel, serverPlayer, pos, state.getBlock());
        });
    }

    // Reusable helper used for checking whether the current block should
    // start vein mining or not.
    private static boolean isOre(BlockState state) {
        // Compares the Block, not the full BlockState, so property variants such as lit and unlit
        // redstone ore both count.
        return ORES.contains(state.getBlock());
    }

    // Breadth-first search through connected ore blocks.
    // origin == position of the original block.
    // originalOreBlock == original block for same-family matching.
    private static void mineConnectedOre(ServerLevel world, ServerPlayer player, BlockPos origin, Block originalOreBlock) {
        // Lock out recursive events while this method is removing blocks.
        veinMiningInProgress = true;
        // Every return inside passes through finally, so the flag is cleared on the tool exit, the
        // cap exit and exceptions alike. A flag left set would silently turn vein mining off for
        // every player.
        try {
            // BlockPos implements equals/hashCode, so it works with HashSet<>
            Set<BlockPos> visited = new HashSet<>();
            // queue is just an empty list where we keep track of "next places to check"
            Queue<BlockPos> queue = new ArrayDeque<>();

            // marks the original position as visited.
            visited.add(origin);
            // queue.add... adds the origin to the queue, which is the place to start checking.
            // e.g. Initial:
            /*
            visited = {origin}
            queue = [origin]
            to-start:
            visited =
            [
                (0,64,0)
            ]
            queue =
            [
                (0,64,0)
            ]
            */
            queue.add(origin);

            // This counts how many extra blocks we broke after the original one.
            // MAX_BLOCKS is 64 but we cap extraBlocksBroken at 63 since the original block already counts.
            // This is really just if there is an enormous cluster it caps it at 63.
            int extraBlocksBroken = 0;

            // !queue.isEmpty() = keep checking blocks while there are still blocks waiting to be checked.
            // we then check for if we have broken too many blocks, if we have, we stop mining.
            while (!queue.isEmpty() && extraBlocksBroken < (MAX_BLOCKS - 1)) {

                // e.g. queue =
                // [
                //     (1,45,10),
                //     (2,45,10),
                //     (2,46,10),
                //     (2,44,10),
                //     (2,45,9),
                //     (2,45,11),
                // ]
                // queue.poll() removes the first thing in the list.
                // No there is no way for there to be an empty list if (!queue.isEmpty())
                BlockPos current = queue.poll();

                // This is looping through all the Directions and checking each one from it's current pos,
                // doing this for each block currently in the queue: DOWN UP NORTH SOUTH WEST EAST
                for (Direction direction : Direction.values()) {
                    // Only the six face neighbours are checked. Ore touching only at an edge or
                    // corner is not chained.
                    BlockPos nextPos = current.relative(direction);
                    // Positions are marked visited before their block is read. A non-matching
                    // neighbour is therefore read at most once per search, and the origin, already
                    // in visited, is never queued again.
                    if (!visited.add(nextPos)) {
                        // visited.add returns false if we already checked the block,
                        // so if we already checked it, skip it.
                        continue;
                    }
                    BlockState nextState = world.getBlockState(nextPos);
                    Block nextBlock = nextState.getBlock();

                    // Check that this block is the same ore family as the original ore.
                    // If it is not, then skip it.
                    if (!isSameOreFamily(originalOreBlock, nextBlock)) {
                        continue;
                    }
                    // Add this block to the queue so later we can check its neighbours too.
                    queue.add(nextPos);
                    // With this block having been added it will then spread outwards like a "wave".
                    // Just like a breadth first search. If done correctly it should end up with the whole vein
                    // after the while loop finally ends.

                    // destroyBlock is where it will first break properly the block.
                    // it will return true if it broke the new block.
                    // It also runs the normal server breaking logic such as permissions and level rules,
                    // if these things make the block unbreakable, then it won't be counted.
                    boolean brokeBlock = player.gameMode.destroyBlock(nextPos);

                    // A break that was refused is not counted, but the position was already queued
                    // above, so the search still spreads through it.
                    if (brokeBlock) {
                        // this adds again to the previous counting that started with the extraBlocksBroken initialiser.
                        extraBlocksBroken++;
                    }

                    // Tools can break while chaining through enough ore, so also check if the current held item
                    // is empty; if it is, they probably broke their tool on the previous extra ore block.
                    // This stops the vein mining.
                    if(player.getMainHandItem().isEmpty()) {
                        // Only emptiness is re-checked here, not the pickaxe tag. This check runs
                        // after every matching neighbour, whether or not it broke.
                        return;
                    }

                    // Secondary safety check.
                    // (It's just in case one case is skipped, the other might be able to stop it,
                    // just in case MAX_BLOCKS is changed later.)
                    if (extraBlocksBroken >= (MAX_BLOCKS - 1)) {
                        // This stops mid-way through the six directions. Without it, the for loop
                        // would keep breaking the remaining neighbours of current past the cap,
                        // because the while condition is only re-tested after all six. With
                        // MAX_BLOCKS 64, the result is at most 63 extras plus the original.
                        return;
                    }
                }
            }
        } finally {
            // this is backup for the code, just in case some error stops this method before the end of while loop.
            // unlock recursive block-break events.
            veinMiningInProgress = false;
        }
    }

    /**
     * Pairs the stone and deepslate variant of eight ores into one family. Any other start block,
     * such as nether gold ore, nether quartz ore or ancient debris, matches only itself on the
     * last line. Non-ore neighbours like stone or air always return false.
     */
    private static boolean isSameOreFamily(Block originalOre, Block nearbyOre) {
        // This stops for example a touching coal ore and iron ore from chaining together.
        if(originalOre == Blocks.COAL_ORE || originalOre == Blocks.DEEPSLATE_COAL_ORE) {
            return nearbyOre == Blocks.COAL_ORE || nearbyOre == Blocks.DEEPSLATE_COAL_ORE;
        }
        if(originalOre == Blocks.IRON_ORE || originalOre == Blocks.DEEPSLATE_IRON_ORE) {
            return nearbyOre == Blocks.IRON_ORE || nearbyOre == Blocks.DEEPSLATE_IRON_ORE;
        }
        if(originalOre == Blocks.COPPER_ORE || originalOre == Blocks.DEEPSLATE_COPPER_ORE) {
            return nearbyOre == Blocks.COPPER_ORE || nearbyOre == Blocks.DEEPSLATE_COPPER_ORE;
        }
        if(originalOre == Blocks.GOLD_ORE || originalOre == Blocks.DEEPSLATE_GOLD_ORE) {
            return nearbyOre == Blocks.GOLD_ORE || nearbyOre == Blocks.DEEPSLATE_GOLD_ORE;
        }
        if(originalOre == Blocks.REDSTONE_ORE || originalOre == Blocks.DEEPSLATE_REDSTONE_ORE) {
            return nearbyOre == Blocks.REDSTONE_ORE || nearbyOre == Blocks.DEEPSLATE_REDSTONE_ORE;
        }
        if(originalOre == Blocks.EMERALD_ORE || originalOre == Blocks.DEEPSLATE_EMERALD_ORE) {
            return nearbyOre == Blocks.EMERALD_ORE || nearbyOre == Blocks.DEEPSLATE_EMERALD_ORE;
        }
        if(originalOre == Blocks.LAPIS_ORE || originalOre == Blocks.DEEPSLATE_LAPIS_ORE) {
            return nearbyOre == Blocks.LAPIS_ORE || nearbyOre == Blocks.DEEPSLATE_LAPIS_ORE;
        }
        if(originalOre == Blocks.DIAMOND_ORE || originalOre == Blocks.DEEPSLATE_DIAMOND_ORE) {
            return nearbyOre == Blocks.DIAMOND_ORE || nearbyOre == Blocks.DEEPSLATE_DIAMOND_ORE;
        }
        return (nearbyOre == originalOre);
    }
}

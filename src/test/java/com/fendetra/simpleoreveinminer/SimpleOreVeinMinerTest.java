/*
 * Each test builds a new ExampleHost (server, level, player and joined client), presses V through
 * pressToggleKey to switch vein mining, then breaks blocks and checks what blocksLeft counts.
 * VeinMinerState and the client flag are static and outlive a test, so each host's player gets a
 * new random UUID and joinServer resets the client flag.
 */
package com.fendetra.simpleoreveinminer;

import static com.fendetra.simpleoreveinminer.ExampleHost.ORIGIN;
import static com.fendetra.simpleoreveinminer.ExampleHost.pressToggleKey;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fendetra.simpleoreveinminer.client.SimpleOreVeinMinerClient;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SimpleOreVeinMinerTest {
    private ExampleHost host;

    @BeforeEach
    void joinServer() throws Exception {
        // The flag is static and each press flips it, so without this a test would start from the
        // value the last test left.
        SimpleOreVeinMinerClient.veinMinerEnabled = false;
        host = new ExampleHost();
    }

    @AfterEach
    void leaveServer() {
        // Some tests disconnect themselves, and the stub's disconnect would dereference the null
        // connection.
        if (Minecraft.getInstance().getConnection() != null) {
            Minecraft.getInstance().disconnect();
        }
    }

    private void breakWith(Item tool, BlockPos pos) {
        // A new stack on each call, so every break starts with an unworn tool.
        host.player.setMainHandItem(new ItemStack(tool));
        host.player.gameMode.destroyBlock(pos);
    }

    @Test
    void vKeyTogglesThePlayersStateOnTheServer() {
        pressToggleKey();
        assertTrue(VeinMinerState.isEnabled(host.player.getUUID()));
        pressToggleKey();
        assertFalse(VeinMinerState.isEnabled(host.player.getUUID()));

        // Offline, the press still flips the client flag to true, but the server entry stays off.
        Minecraft.getInstance().disconnect();
        pressToggleKey();
        assertTrue(SimpleOreVeinMinerClient.veinMinerEnabled);
        assertFalse(VeinMinerState.isEnabled(host.player.getUUID()));
    }

    @Test
    void leavingForgetsTheToggle() {
        pressToggleKey();
        Minecraft.getInstance().disconnect();
        assertFalse(VeinMinerState.isEnabled(host.player.getUUID()));
    }

    @Test
    void breaksTheWholeVeinOfOneFamilyAlone() {
        host.placeExampleWorld();
        // These two iron ores touch the vein only at an edge or a corner, so they stay; of the
        // ores at x 5 to 7, only the nether gold stays. Stone: 125 - 5 - 2 = 118.
        host.place(Blocks.IRON_ORE, -1, 1, 0);
        host.place(Blocks.IRON_ORE, -1, -1, -1);
        host.place(Blocks.NETHER_QUARTZ_ORE, 5, 0, 0);
        host.place(Blocks.NETHER_QUARTZ_ORE, 6, 0, 0);
        host.place(Blocks.NETHER_GOLD_ORE, 7, 0, 0);
        pressToggleKey();

        breakWith(Items.IRON_PICKAXE, ORIGIN);
        breakWith(Items.IRON_PICKAXE, new BlockPos(5, 0, 0));

        assertEquals(Map.of("coal_ore", 1, "iron_ore", 2, "nether_gold_ore", 1, "stone", 118), host.blocksLeft());
    }

    @Test
    void breaksOnlyTheOneBlockWhenToggledOffWithoutAPickaxeOrFromStone() {
        host.placeExampleWorld();
        // The toggle is off after joinServer, so only the origin goes, and stone stays at 125 - 5
        // = 120.
        breakWith(Items.IRON_PICKAXE, ORIGIN);
        assertEquals(Map.of("coal_ore", 1, "deepslate_iron_ore", 2, "iron_ore", 1, "stone", 120), host.blocksLeft());

        host.placeExampleWorld();
        pressToggleKey();
        breakWith(Items.STICK, ORIGIN);
        assertEquals(Map.of("coal_ore", 1, "deepslate_iron_ore", 2, "iron_ore", 1, "stone", 120), host.blocksLeft());

        host.placeExampleWorld();
        // The refill restored the origin ore, and breaking stone beside the vein takes only that
        // stone.
        breakWith(Items.IRON_PICKAXE, new BlockPos(-1, 0, 0));
        assertEquals(Map.of("coal_ore", 1, "deepslate_iron_ore", 2, "iron_ore", 2, "stone", 119), host.blocksLeft());
    }

    @Test
    void breaksAtMost63BesideTheFirst() {
        host.fill(Blocks.IRON_ORE, 3, -2, -2, 5, 2, 2);
        pressToggleKey();
        // From here the 63rd extra break comes before the last of six directions.
        breakWith(Items.IRON_PICKAXE, new BlockPos(4, -2, -2));
        // 3 x 5 x 5 = 75 ores; the first break plus 63 extra breaks leaves 11.
        assertEquals(Map.of("iron_ore", 75 - 64), host.blocksLeft());
    }

    @Test
    void stopsWhenThePickaxeWearsOut() {
        host.placeExampleWorld();
        pressToggleKey();
        ItemStack worn = new ItemStack(Items.IRON_PICKAXE);
        worn.setDamageValue(248);
        host.player.setMainHandItem(worn);

        // At damage 248 of 250, this break wears the pickaxe to 249 and one extra break wears it
        // to 250, which empties the stack, so only one more ore, a deepslate one, goes.
        host.player.gameMode.destroyBlock(ORIGIN);

        assertTrue(worn.isEmpty());
        assertEquals(Map.of("coal_ore", 1, "deepslate_iron_ore", 1, "iron_ore", 1, "stone", 120), host.blocksLeft());
    }
}

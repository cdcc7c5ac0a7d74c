package com.fendetra.simpleoreveinminer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.lwjgl.glfw.GLFW;

/**
 * Does Fabric Loader's work of starting the mod, starts a stand-in server with one level and one
 * player, joins the client to it, then toggles vein mining and breaks an example vein.
 */
public class ExampleHost {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private static boolean loaded = false;

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerGamePacketListenerImpl connection = server.placeNewPlayer("Steve");
    final ServerPlayer player = connection.player;

    ExampleHost() throws Exception {
        load();
        Minecraft.getInstance().join(connection);
    }

    // Creates the entrypoints that fabric.mod.json names and calls them, once per JVM.
    static void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    // Presses V, then ends a client tick.
    static void pressToggleKey() {
        KeyMapping.click(GLFW.GLFW_KEY_V);
        Minecraft.getInstance().tick();
    }

    void place(Block block, int x, int y, int z) {
        level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    // Places block on every position from (x0, y0, z0) to (x1, y1, z1), both included.
    void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    place(block, x, y, z);
                }
            }
        }
    }

    // A cube of stone holding a vein of iron ore, stone and deepslate variants, with a coal ore under it.
    void placeExampleWorld() {
        fill(Blocks.STONE, -2, -2, -2, 2, 2, 2);
        place(Blocks.IRON_ORE, 0, 0, 0);
        place(Blocks.DEEPSLATE_IRON_ORE, 1, 0, 0);
        place(Blocks.IRON_ORE, 1, 1, 0);
        place(Blocks.DEEPSLATE_IRON_ORE, 1, 1, 1);
        place(Blocks.COAL_ORE, 0, -1, 0);
    }

    // How many of each block stand within 8 of the origin.
    Map<String, Integer> blocksLeft() {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockState state = level.getBlockState(new BlockPos(x, y, z));
                    if (!state.isAir()) {
                        counts.merge(state.getBlock().toString(), 1, Integer::sum);
                    }
                }
            }
        }
        return counts;
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        host.placeExampleWorld();
        System.out.println("Before: " + host.blocksLeft());
        host.player.setMainHandItem(new ItemStack(Items.IRON_PICKAXE));
        pressToggleKey();
        host.player.gameMode.destroyBlock(ORIGIN);
        System.out.println("After breaking the iron ore at " + ORIGIN + ": " + host.blocksLeft());
        Minecraft.getInstance().disconnect();
    }
}

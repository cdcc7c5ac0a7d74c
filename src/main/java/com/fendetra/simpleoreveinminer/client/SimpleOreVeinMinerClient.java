/*
 * Client side of the toggle: registers a rebindable key and flips a local on/off flag once per
 * press. Each press is sent to the server as a ToggleVeinMinerPayload, which is the only way the
 * server learns the flag. Presses are read at the end of every client tick.
 */
package com.fendetra.simpleoreveinminer.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.fendetra.simpleoreveinminer.SimpleOreVeinMiner;
import com.fendetra.simpleoreveinminer.ToggleVeinMinerPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class SimpleOreVeinMinerClient implements ClientModInitializer {
    /**
     * Static, so it outlives disconnects and world changes for the whole client session, starting
     * off.
     */
    public static boolean veinMinerEnabled = false;
    // Client key mapping for the vein miner keybind.
    private static KeyMapping toggleKey;
    /**
     * Registered during class initialisation, which puts the key under the mod's own heading in
     * the Controls menu.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(SimpleOreVeinMiner.MOD_ID, "keybinds")
    );

    @Override
    public void onInitializeClient() {
        // Registers a key mapping in the Controls menu.
        // By default this binds to the V key.
        toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.simple-ore-vein-miner.toggle",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                CATEGORY
        ));
        // Toggles the vein miner on each key press and tells the server about it.
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // consumeClick yields true once per queued press, so two presses in one tick flip the
            // flag on then off and send two packets.
            while (toggleKey.consumeClick()) {
                veinMinerEnabled = !veinMinerEnabled;
                // With no player or connection, such as on the title screen, the flag still flips
                // but nothing is sent, so server and client can disagree.
                if (client.player != null && client.getConnection() != null) {
                    ClientPlayNetworking.send(
                            new ToggleVeinMinerPayload(veinMinerEnabled)
                    );
                }

                SimpleOreVeinMiner.LOGGER.info(
                        "Simple Ore Vein Miner toggled: {}",
                        veinMinerEnabled ? "ON" : "OFF"
                );
            }
        });

        SimpleOreVeinMiner.LOGGER.info("Simple Ore Vein Miner client loaded successfully!");
    }
}

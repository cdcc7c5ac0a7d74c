/*
 * Server-side setup for the vein miner: it registers the toggle packet's type and codec, records
 * each player's on/off flag in VeinMinerState when that packet arrives, and clears the flag on
 * disconnect. It then hooks the block-break handler. The payload type is registered before the
 * receiver so incoming packets have a codec to decode them.
 */
package com.fendetra.simpleoreveinminer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleOreVeinMiner implements ModInitializer {
	public static final String MOD_ID = "simple-ore-vein-miner";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.serverboundPlay().register(
				ToggleVeinMinerPayload.TYPE,
				ToggleVeinMinerPayload.CODEC
		);
		ServerPlayNetworking.registerGlobalReceiver(ToggleVeinMinerPayload.TYPE, (payload, context) -> {
			// The flag is keyed by the player's UUID, the same key the block-break handler looks
			// up.
			VeinMinerState.setEnabled(context.player().getUUID(), payload.enabled());

			LOGGER.info(
					"{} toggled Simple Ore Vein Miner {}",
					context.player().getName().getString(),
					payload.enabled() ? "ON" : "OFF"
			);
		});

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			// The client sends its flag only on a key press, so a rejoining player has no stored
			// value until they toggle again.
			VeinMinerState.remove(handler.player.getUUID());

			LOGGER.info(
					"Removed {} from Simple Ore Vein Miner toggle list.",
					handler.player.getName().getString()
			);
		});
		
		VeinMinerHandler.register();
		
		LOGGER.info("Simple Ore Vein Miner has loaded successfully!");
	}
}

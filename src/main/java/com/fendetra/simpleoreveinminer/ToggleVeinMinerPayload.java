package com.fendetra.simpleoreveinminer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Packet sent from the client to the server when toggling Simple Ore Vein Miner.
 *
 * Flow:
 * 1. Player presses a keybind on the client.
 * 2. The client saves the new toggle state locally.
 * 3. The client sends this payload to the server.
 * 4. The server stores the player's toggle state and uses it when mining ore.
 */
public record ToggleVeinMinerPayload(boolean enabled) implements CustomPacketPayload {
    // Identifies this custom packet type in Minecraft's networking system.
    // This must match what the client sends and the server receives.
    public static final CustomPacketPayload.Type<ToggleVeinMinerPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath(SimpleOreVeinMiner.MOD_ID, "toggle")
            );

    // Converts the packet to bytes before sending it over the network,
    // then converts incoming bytes back into ToggleVeinMinerPayload.
    public static final StreamCodec<FriendlyByteBuf, ToggleVeinMinerPayload> CODEC =
            StreamCodec.of(
                    // Writes the player's toggle state into the packet data.
                    (buf, payload) -> buf.writeBoolean(payload.enabled()),
                    // Reads the player's toggle state from incoming packet data.
                    buf -> new ToggleVeinMinerPayload(buf.readBoolean())
            );

    // Returns this payload's registered packet type.
    // Fabric uses this to know which channel/type the packet belongs to.
    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Always returns the shared TYPE, so every instance maps to the one id
        // "simple-ore-vein-miner:toggle" (MOD_ID plus "toggle"). CODEC writes exactly one boolean,
        // and the reader reads exactly one back, so both sides must keep that single field in the
        // same order.
        return TYPE;
    }
}

// Stand-in for Fabric API: encodes a payload with its registered codec and delivers the bytes to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        PayloadTypeRegistry.serverboundPlay().codec(payload.type()).encode(buf, payload);
        ServerPlayNetworking.receive(Minecraft.getInstance().getConnection().serverListener.player, payload.type(), buf);
    }
}

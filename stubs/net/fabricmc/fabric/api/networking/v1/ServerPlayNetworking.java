// Stand-in for Fabric API: decodes a payload's bytes on the server and hands it to its receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // A second receiver for a type replaces the first here; Fabric API keeps the first and
        // returns false.
        RECEIVERS.put(type, handler);
    }

    @SuppressWarnings("unchecked")
    public static void receive(ServerPlayer player, CustomPacketPayload.Type<?> type, FriendlyByteBuf buf) {
        CustomPacketPayload payload = PayloadTypeRegistry.serverboundPlay().codec(type).decode(buf);
        ((PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(type)).receive(payload, new Context(player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {
    }
}

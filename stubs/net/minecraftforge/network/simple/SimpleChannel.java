// Stand-in for Forge's SimpleChannel: a packet is encoded, shown, decoded and handled for each player.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored; messages are keyed by class alone.
        messages.put(type, (message, player) -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buffer);
            System.out.println("packet to " + player.name + ": " + ByteBufUtil.hexDump(buffer.source()));
            // Decodes and handles at once on the sender's thread.
            handler.accept(decoder.apply(buffer), NetworkEvent.Context::new);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        target.players().forEach(player -> messages.get(message.getClass()).accept(message, player));
    }
}

/*
 * Carries the single enabled flag to the receiving side. Encode writes one boolean, decode reads
 * it back into a new packet, and handle stores it in ShadowState. Encode and decode must stay in
 * the same field order.
 */
package peltefen.etbw_two.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import peltefen.etbw_two.ShadowState;

public class ShadowEffectSyncPacket {
    private final boolean enabled;

    public ShadowEffectSyncPacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static void encode(ShadowEffectSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.enabled);
    }

    public static ShadowEffectSyncPacket decode(FriendlyByteBuf buf) {
        return new ShadowEffectSyncPacket(buf.readBoolean());
    }

    public static void handle(ShadowEffectSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The update is queued through enqueueWork rather than applied directly in the handler, so
        // ShadowState is set by the queued task.
        context.enqueueWork(() -> {
            ShadowState.setEnabled(packet.enabled);
        });
        // The packet is marked handled right away, before the queued work has necessarily run.
        context.setPacketHandled(true);
    }
}

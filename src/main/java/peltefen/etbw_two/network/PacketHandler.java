/*
 * Sets up a Forge SimpleChannel under the mod's id and sends ShadowEffectSyncPacket over it to
 * every player or to one. Call register, then init, then send: each later method uses the channel
 * that register assigns, and that channel is null until then.
 */
package peltefen.etbw_two.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import peltefen.etbw_two.ShadowEffectMod;

/**
 * 网络通道：把暗影迷雾开关状态同步到客户端。
 */
public class PacketHandler {
    /**
     * Both sides must report this same string, or the connection is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    private static SimpleChannel channel;

    public static void register() {
        channel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(ShadowEffectMod.MODID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );
    }

    public static void init() {
        // Id 0 must stay unique among messages on this channel.
        channel.registerMessage(0, ShadowEffectSyncPacket.class,
                ShadowEffectSyncPacket::encode,
                ShadowEffectSyncPacket::decode,
                ShadowEffectSyncPacket::handle);
    }

    public static void sendToAll(ShadowEffectSyncPacket packet) {
        channel.send(PacketDistributor.ALL.noArg(), packet);
    }

    public static void sendToClient(ShadowEffectSyncPacket packet, ServerPlayer player) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}

/*
 * On each player login, reads the persisted shadow flag from the overworld's saved data. It copies
 * that flag into the server's ShadowState and sends it only to the joining player, so their client
 * starts with the same value. The class is registered statically on the Forge bus through its
 * annotation.
 */
package peltefen.etbw_two.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import peltefen.etbw_two.ShadowEffectMod;
import peltefen.etbw_two.ShadowSavedData;
import peltefen.etbw_two.ShadowState;
import peltefen.etbw_two.network.PacketHandler;
import peltefen.etbw_two.network.ShadowEffectSyncPacket;

@Mod.EventBusSubscriber(modid = ShadowEffectMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandlers {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match limits this to server-side players, so any other entity type skips the
        // sync entirely.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // 始终同步主世界的状态（全局统一）
            MinecraftServer server = serverPlayer.m_20194_();
            // With no server, nothing is read or sent.
            if (server != null) {
                ServerLevel overworld = server.m_129783_();
                ShadowSavedData data = ShadowSavedData.get(overworld);
                boolean enabled = data.isEnabled();
                
                // Reloading ShadowState here keeps the in-memory flag equal to the saved value
                // after each login.
                ShadowState.setEnabled(enabled);
                PacketHandler.sendToClient(new ShadowEffectSyncPacket(enabled), serverPlayer);
            }
        }
    }
}

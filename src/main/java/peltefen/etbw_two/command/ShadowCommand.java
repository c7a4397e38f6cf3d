/*
 * Registers the command `etbw2 shadow_effect <enabled>`, gated by the source check given 2. Its
 * executor writes the boolean to three places in order: the saved data held by the overworld, the
 * in-memory ShadowState, and every connected client through a ShadowEffectSyncPacket. It then
 * reports the new state back to the command source. The listener method is an instance method, so
 * it only runs once an instance of this class is registered on the event bus.
 */
package peltefen.etbw_two.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import peltefen.etbw_two.ShadowSavedData;
import peltefen.etbw_two.ShadowState;
import peltefen.etbw_two.network.PacketHandler;
import peltefen.etbw_two.network.ShadowEffectSyncPacket;

public class ShadowCommand {
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("etbw2")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("shadow_effect")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(context -> {
                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                            
                            // 始终从主世界读取和写入数据,确保全局统一
                            ServerLevel serverLevel = context.getSource().m_81372_();
                            MinecraftServer server = serverLevel.m_7654_();
                            // The data is always taken from the overworld, whatever dimension the
                            // command was run in. That way a command issued in the Nether writes
                            // the same record that the login handler later reads.
                            ServerLevel overworld = server.m_129783_();
                            
                            ShadowSavedData data = ShadowSavedData.get(overworld);
                            // The saved data is written first because it is the copy that outlives
                            // a restart, while ShadowState only lives in memory.
                            data.setEnabled(enabled);
                            
                            // 更新内存中的状态
                            ShadowState.setEnabled(enabled);
                            
                            // 同步到所有客户端
                            PacketHandler.sendToAll(new ShadowEffectSyncPacket(enabled));
                            
                            // The message is built from the same boolean, so `true` shows the
                            // enabled wording and `false` the disabled one.
                            context.getSource().m_288197_(
                                () -> Component.m_237113_("[etbw_two] 紫色雾霭暗影机制已" + (enabled ? "开启" : "关闭")), 
                                true
                            );
                            
                            // The executor returns 1 as the command's result value on every
                            // successful run.
                            return 1;
                        })
                    )
                )
        );
    }
}

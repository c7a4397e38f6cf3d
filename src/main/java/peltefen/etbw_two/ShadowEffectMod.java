/*
 * Entry point of the mod: the constructor adds the common-setup listener on the mod bus, registers
 * ShadowConfig.SPEC as a COMMON config, registers packets, and puts the command and
 * spawn-restriction handlers on the Forge game bus.
 */
package peltefen.etbw_two;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import peltefen.etbw_two.command.ShadowCommand;
import peltefen.etbw_two.common.SpawnRestriction;
import peltefen.etbw_two.network.PacketHandler;

/**
 * 暗影迷雾效果模组主类
 */
@Mod(ShadowEffectMod.MODID)
public class ShadowEffectMod {

    public static final String MODID = "etbw_two";

    public ShadowEffectMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        modBus.addListener(this::commonSetup);

        context.registerConfig(ModConfig.Type.COMMON, ShadowConfig.SPEC);
        // Packet setup happens in two steps: register runs here during construction, and init runs
        // later when common setup fires.
        PacketHandler.register();
        MinecraftForge.EVENT_BUS.register(new ShadowCommand());
        MinecraftForge.EVENT_BUS.register(new SpawnRestriction());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        PacketHandler.init();
    }
}

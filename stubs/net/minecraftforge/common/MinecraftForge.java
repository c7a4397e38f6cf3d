// Stand-in for Forge's MinecraftForge: its event bus is made anew by each start of the host.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}

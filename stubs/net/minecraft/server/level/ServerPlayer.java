// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final String name;
    public final int permissionLevel;
    private final MinecraftServer server;

    public ServerPlayer(String name, int permissionLevel, MinecraftServer server) {
        this.name = name;
        // Fixed here; Minecraft derives it from the server's operator list.
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public MinecraftServer m_20194_() { return server; }
}

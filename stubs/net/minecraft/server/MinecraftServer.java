// Stand-in for Minecraft's server: its levels, with their data under the world folder, and its players.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    public static MinecraftServer running;
    public final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(Path world, String... dimensions) {
        for (String dimension : dimensions) {
            // Minecraft keeps overworld data in the world's own data folder, others under
            // dimensions.
            levels.put(dimension, new ServerLevel(this, new DimensionDataStorage(world.resolve(dimension.replace(':', '/') + "/data"))));
        }
    }

    public ServerLevel m_129783_() { return levels.get("minecraft:overworld"); }
}

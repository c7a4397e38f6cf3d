// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.DimensionDataStorage;

public record ServerLevel(MinecraftServer m_7654_, DimensionDataStorage m_8895_) {}

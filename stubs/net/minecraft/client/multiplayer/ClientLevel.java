// Stand-in for Minecraft's ClientLevel: its dimension and its highest block; the sky is seen above that.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;

public record ClientLevel(ResourceKey m_46472_, int highestBlockY) {
    public boolean m_45527_(BlockPos pos) { return pos.y() > highestBlockY; }
}

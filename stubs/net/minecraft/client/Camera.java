// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;

public record Camera(FogType m_167685_, Vec3 m_90583_) {}

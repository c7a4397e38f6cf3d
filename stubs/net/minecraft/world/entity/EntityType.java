// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

public record EntityType(MobCategory m_20674_) {}

// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

public class Mob {
    private final EntityType type;
    private final MobSpawnType spawnType;

    public Mob(EntityType type, MobSpawnType spawnType) {
        this.type = type;
        this.spawnType = spawnType;
    }

    public EntityType m_6095_() { return type; }

    public MobSpawnType getSpawnType() { return spawnType; }
}

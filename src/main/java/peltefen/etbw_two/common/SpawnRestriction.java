/*
 * While the shadow flag is on, cancels the joining of creature-category mobs whose spawn type is
 * natural or chunk generation. Other categories and other spawn types are left alone. The handler
 * is an instance method, so an instance must be registered on the bus.
 */
package peltefen.etbw_two.common;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import peltefen.etbw_two.ShadowState;

public class SpawnRestriction {
    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        // ShadowState is the flag that the command and the login handler keep in step with the
        // saved data.
        if (!ShadowState.isEnabled()) {
            return;
        }

        if (event.getEntity() instanceof Mob mob) {
            MobCategory category = mob.m_6095_().m_20674_();
            
            // For example, a cow spawning naturally is cancelled, while a zombie never reaches the
            // spawn-type test because its category differs.
            if (category == MobCategory.CREATURE) {
                MobSpawnType spawnType = mob.getSpawnType();
                
                // 仅禁止自然生成和区块生成,其他生成方式(如生成蛋和命令生成)仍允许
                if (spawnType == MobSpawnType.NATURAL 
                    || spawnType == MobSpawnType.CHUNK_GENERATION) {
                    event.setCanceled(true);
                }
            }
        }
    }
}

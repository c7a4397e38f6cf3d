/*
 * Keeps the shadow fog on/off flag in the world's saved data. get fetches or creates the instance,
 * setEnabled changes the flag and marks it for saving, and load restores it, treating a missing
 * key as enabled.
 */
package peltefen.etbw_two;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * 世界级持久化存储，保存暗影迷雾开关状态。
 * 关闭游戏/重启后重新加载也能保持关闭或开启状态。
 */
public class ShadowSavedData extends SavedData {

    /** 存档数据名 */
    private static final String NAME = "etbw_two_shadow_state";

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        m_77762_(); // 标记为脏，下次保存时写入磁盘
    }

    // ---------- SavedData 接口 ----------
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("enabled", enabled);
        return tag;
    }

    public static ShadowSavedData load(CompoundTag tag) {
        ShadowSavedData data = new ShadowSavedData();
        // The key is read first and then overridden when it is absent, so only a stored false
        // turns the effect off.
        data.enabled = tag.m_128471_("enabled");
        // 旧存档没有这个字段时默认开启
        if (!tag.m_128441_("enabled")) {
            data.enabled = true;
        }
        return data;
    }

    // ---------- 静态获取方法 ----------
    public static ShadowSavedData get(ServerLevel level) {
        DimensionDataStorage storage = level.m_8895_();
        // Passes load for stored data and the no-argument constructor, whose flag starts true,
        // under the NAME key.
        return storage.m_164861_(ShadowSavedData::load, ShadowSavedData::new, NAME);
    }
}

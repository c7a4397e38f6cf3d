package peltefen.etbw_two;

/**
 * 内存中的暗影迷雾开关状态，由命令、登录同步和同步数据包更新。
 * Starts enabled, as ShadowSavedData does for a world with no stored state.
 */
public class ShadowState {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ShadowState.enabled = enabled;
    }
}

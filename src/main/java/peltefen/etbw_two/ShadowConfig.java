/*
 * Declares the mod's common config, with three entries in the shadow_fog, shadow_armor and
 * shadow_visual sections. A static initializer builds the spec and the live instance together.
 * ShadowEffectMod registers SPEC, and FogHandler reads the dimension list and fog colour through
 * INSTANCE on every render event instead of caching them here.
 */
package peltefen.etbw_two;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 暗影迷雾效果模组配置
 */
public class ShadowConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ShadowConfig INSTANCE;

    static {
        // Both values come from one configure call, so the ConfigValue fields on INSTANCE are
        // exactly the ones bound to SPEC.
        Pair<ShadowConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(ShadowConfig::new);
        SPEC          = pair.getRight();
        INSTANCE      = pair.getLeft();
    }

    /**
     * Dimension ids are compared as whole strings against the client level id, for example
     * "minecraft:overworld"; the validator only rejects entries without a colon.
     */
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> shadowDimensions;
    /**
     * Empty by default, and each entry must contain a colon to pass validation.
     */
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> shadowArmorItems;
    /**
     * Must be three groups of one to three digits with no spaces, so "300,0,0" passes here and
     * FogHandler clamps it to 255 when parsing.
     */
    public final ForgeConfigSpec.ConfigValue<String> shadowFogColor;

    public ShadowConfig(ForgeConfigSpec.Builder builder) {
        // ---- 迷雾维度 ----
        builder.push("shadow_fog");
        shadowDimensions = builder
                .comment(
                        "【紫色暗影迷雾维度列表】",
                        "以下列出的维度会显示紫色暗影迷雾，并受到完整的暗影机制影响。",
                        "填写格式示例：\"minecraft:overworld\"（主世界）、\"yourmod:custom_dim\"（自定义维度）",
                        "",
                        "注意：未在此列表中的维度仍然会受到视野限制和生物生成限制，",
                        "但不会产生紫色暗影迷雾效果，而是保留原版维度自身的迷雾着色。"
                )
                .defineList(
                        "shadowDimensions",
                        Arrays.asList("minecraft:overworld"),
                        o -> o instanceof String && ((String) o).contains(":")
                );
        // Each pop closes the push before it; a missing pop would nest the following entries under
        // this section's path.
        builder.pop();

        // ---- 暗影甲壳套装 ----
        builder.push("shadow_armor");
        shadowArmorItems = builder
                .comment(
                        "【暗影甲壳套装物品列表】",
                        "以下列出的物品将被视为暗影甲壳套装的部件。",
                        "玩家需要同时装备全套四件（头盔、胸甲、护腿、靴子）才能解除视野限制。",
                        "",
                        "填写格式示例：\"yourmod:shadow_helmet\"、\"yourmod:shadow_chestplate\"",
                        "请使用完整的物品ID，格式为 \"命名空间:物品路径\"。"
                )
                .defineList(
                        "shadowArmorItems",
                        new ArrayList<>(),
                        o -> o instanceof String && ((String) o).contains(":")
                );
        builder.pop();

        builder.push("shadow_visual");
        shadowFogColor = builder
                .comment(
                        "【暗影迷雾颜色】",
                        "配置紫色暗影迷雾的RGB颜色值，格式为 \"R,G,B\"。",
                        "每个值范围为 0 ~ 255，用英文逗号分隔。",
                        "",
                        "默认值 \"51,25,77\" 为原版紫色，",
                        "可修改为其他颜色如 \"255,0,0\"（红色）、\"0,255,0\"（绿色）等。"
                )
                .define(
                        "shadowFogColor",
                        "51,25,77",
                        o -> o instanceof String && ((String) o).matches("\\d{1,3},\\d{1,3},\\d{1,3}")
                );
        builder.pop();
    }
}

/*
 * Overrides fog on the client. Each handler stops early when ShadowState reports off, when there
 * is no level, or when the camera is in water. Fog is tinted only in configured dimensions where
 * isOpenSky holds for the camera's block. The colour goes to the fog-colour event, and to the
 * shader fog colour both in RenderFog and after the sky stage. Separately, view distance is cut in
 * any dimension whenever ArmorCheck says the player lacks the full set.
 */
package peltefen.etbw_two.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import peltefen.etbw_two.ShadowConfig;
import peltefen.etbw_two.ShadowEffectMod;
import peltefen.etbw_two.ShadowState;
import peltefen.etbw_two.common.ArmorCheck;

/**
 * 暗影迷雾效果
 */
@Mod.EventBusSubscriber(modid = ShadowEffectMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FogHandler {

    /**
     * LOWEST priority makes this listener run after the others, so its colour is the last one set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        if (!ShadowState.isEnabled()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        Camera camera = event.getCamera();

        // 水下保持原版颜色
        if (camera.m_167685_() == FogType.WATER) return;

        ClientLevel level = mc.f_91073_;

        // 仅在紫色迷雾维度天空可见时覆盖迷雾颜色
        if (isShadowFogDimension(level) && isOpenSky(level, camera)) {
            float[] rgb = getFogColor();
            event.setRed(rgb[0]);
            event.setGreen(rgb[1]);
            event.setBlue(rgb[2]);
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        if (!ShadowState.isEnabled()) return;

        Minecraft mc = Minecraft.m_91087_();
        // Unlike the colour event, this handler also needs the local player, because the armour
        // check uses it.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        Camera camera = event.getCamera();

        // 水下保持原版迷雾
        if (camera.m_167685_() == FogType.WATER) return;

        Player player = mc.f_91074_;
        boolean hasFullSet = ArmorCheck.isWearingFullSet(player);

        ClientLevel level = mc.f_91073_;
        boolean shouldShowPurpleFog  = (isShadowFogDimension(level) && isOpenSky(level, camera));

        if (shouldShowPurpleFog) {
            // 设置迷雾着色器颜色
            float[] rgb = getFogColor();
            // 不管是否穿得全暗影甲壳，全部进行着色！
            RenderSystem.setShaderFogColor(rgb[0], rgb[1], rgb[2], 1.0f);
        }

        // The tint above is applied before this check, so it still happens when the early return
        // below skips the distance change.
        if (!hasFullSet) {
            // 未穿全暗影甲壳：限制视野
            float originalFar = event.getFarPlaneDistance();
            if (originalFar <= 40.0f) return;
            // For example, a far plane of 192 becomes fog from 40 to 60 blocks, and a far plane of
            // 50 becomes 40 to 50; 40 or less is left as it is.
            float fogEnd = Math.min(originalFar, 60.0f);
            float fogStart = Math.min(originalFar, 40.0f);
            event.setNearPlaneDistance(fogStart);
            event.setFarPlaneDistance(fogEnd);
            // Forge applies the changed near and far distances only when RenderFog is canceled.
            event.setCanceled(true);
        }
    }

    /** 在天空渲染完成后将着色器迷雾颜色设为暗影迷雾颜色 */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        if (!ShadowState.isEnabled()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // The camera comes from the game renderer. The water, dimension and open-sky checks match
        // onRenderFog, which keeps the two shader colour writes in step.
        Camera camera = mc.f_91063_.m_109153_();
        if (camera.m_167685_() == FogType.WATER) return;

        ClientLevel level = mc.f_91073_;
        if (isShadowFogDimension(level) && isOpenSky(level, camera)) {
            // 与 onRenderFog 保持一致，不限制是否穿戴全套护甲
            float[] rgb = getFogColor();
            RenderSystem.setShaderFogColor(rgb[0], rgb[1], rgb[2], 1.0f);
        }
    }

    /**
     * 从配置获取暗影迷雾颜色 (RGB, 0~1)
     */
    private static float[] getFogColor() {
        String colorStr = ShadowConfig.INSTANCE.shadowFogColor.get();
        try {
            String[] parts = colorStr.split(",");
            if (parts.length == 3) {
                int r = Integer.parseInt(parts[0].trim());
                int g = Integer.parseInt(parts[1].trim());
                int b = Integer.parseInt(parts[2].trim());
                // Each channel is clamped to 0..255 and then divided by 255: "51,25,77" gives 0.2,
                // 0.098 and 0.302, and "300,0,0" gives 1.0, 0 and 0.
                return new float[] {
                        Math.max(0, Math.min(255, r)) / 255.0f,
                        Math.max(0, Math.min(255, g)) / 255.0f,
                        Math.max(0, Math.min(255, b)) / 255.0f
                };
            }
        } catch (NumberFormatException ignored) {
        }
        // 默认紫色 (51,25,77)
        return new float[] { 0.2f, 0.09803922f, 0.3019608f };
    }

    private static boolean isShadowFogDimension(ClientLevel level) {
        ResourceLocation dimId = level.m_46472_().m_135782_();
        List<? extends String> dims = ShadowConfig.INSTANCE.shadowDimensions.get();
        // This is an exact match on the full namespaced id, so config entries must match its
        // namespace and case exactly.
        return dims.contains(dimId.toString());
    }

    private static boolean isOpenSky(ClientLevel level, Camera camera) {
        BlockPos pos = BlockPos.m_274446_(camera.m_90583_());
        return level.m_45527_(pos);
    }
}

// Stand-in for Blaze3d's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static float[] shaderFogColor = new float[4];

    public static void setShaderFogColor(float red, float green, float blue, float alpha) {
        // Replaces the array, unlike Blaze3d, which overwrites its one array in place.
        shaderFogColor = new float[] {red, green, blue, alpha};
    }

    public static float[] getShaderFogColor() { return shaderFogColor; }
}

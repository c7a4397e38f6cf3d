// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    private final Camera camera;

    public ViewportEvent(Camera camera) { this.camera = camera; }

    public Camera getCamera() { return camera; }

    public static class ComputeFogColor extends ViewportEvent {
        private float red, green, blue;

        public ComputeFogColor(Camera camera, float red, float green, float blue) {
            super(camera);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() { return red; }
        public void setRed(float red) { this.red = red; }
        public float getGreen() { return green; }
        public void setGreen(float green) { this.green = green; }
        public float getBlue() { return blue; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    /** Cancelled, the host uses its near and far distances. */
    public static class RenderFog extends ViewportEvent {
        private float near, far;

        /**
         * Forge's RenderFog also takes the fog mode, fog type, partial tick and fog shape.
         */
        public RenderFog(Camera camera, float near, float far) {
            super(camera);
            this.near = near;
            this.far = far;
        }

        public float getNearPlaneDistance() { return near; }
        public void setNearPlaneDistance(float distance) { near = distance; }
        public float getFarPlaneDistance() { return far; }
        public void setFarPlaneDistance(float distance) { far = distance; }
    }
}

// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /**
     * Built at class load; Minecraft sets its instance in the client's constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;
    public GameRenderer f_91063_;

    public static Minecraft m_91087_() { return INSTANCE; }
}

// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(int permissionLevel, ServerLevel m_81372_) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * Prints the text and ignores broadcastToOps, unlike Minecraft.
     */
    public void m_288197_(Supplier<Component> feedback, boolean broadcastToOps) { System.out.println(feedback.get().text()); }
}

// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record PacketDistributor<T>(Function<T, List<ServerPlayer>> players) {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> MinecraftServer.running.players);

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(players.apply(input.get())); }

    public PacketTarget noArg() { return with(() -> null); }

    /**
     * Holds only players, unlike Forge's, which carries a packet sender.
     */
    public record PacketTarget(List<ServerPlayer> players) {}
}

// Stand-in for Forge's NetworkEvent: a packet's work runs at once on the host's one thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean packetHandled) {}
    }
}

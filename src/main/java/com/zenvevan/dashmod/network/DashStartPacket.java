/*
 * Carries one boolean from a player to the server. ModNetwork registers encode, decode and handle
 * as this message's codec and handler. On receipt, true routes the sender to
 * DashHandler.startImmunity and false to DashHandler.onDashMovementEnded.
 */
package com.zenvevan.dashmod.network;

import com.zenvevan.dashmod.server.DashHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class DashStartPacket {

    private final boolean isDashing;

    public DashStartPacket(boolean isDashing) {
        this.isDashing = isDashing;
    }

    public static void encode(DashStartPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.isDashing);
    }

    public static DashStartPacket decode(FriendlyByteBuf buf) {
        return new DashStartPacket(buf.readBoolean());
    }

    public static void handle(DashStartPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The DashHandler call is deferred with enqueueWork, and setPacketHandled marks the
        // message as consumed right away.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // With no sending player the message does nothing.
            if (player != null) {
                if (packet.isDashing) {
                    DashHandler.startImmunity(player);
                } else {
                    DashHandler.onDashMovementEnded(player);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

/*
 * Creates the mod's one SimpleChannel and registers DashStartPacket on it.
 */
package com.zenvevan.dashmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL = "1";
    /**
     * Both the version check for clients and the one for servers accept only the string "1", so a
     * peer reporting any other version is rejected.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("dashmod", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private static int id = 0;

    /**
     * Each call takes the next id from the counter, so the first registration gets id 0.
     */
    public static void register() {
        INSTANCE.registerMessage(
                id++,
                DashStartPacket.class,
                DashStartPacket::encode,
                DashStartPacket::decode,
                DashStartPacket::handle
        );
    }
}

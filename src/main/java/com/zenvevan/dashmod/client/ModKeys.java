/*
 * Registers the dash key mapping on the mod event bus, client side only. DASH_KEY stays null until
 * the registration event fires, which is why the tick handler checks it for null before polling
 * presses.
 */
package com.zenvevan.dashmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dashmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeys {

    public static KeyMapping DASH_KEY;

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        DASH_KEY = new KeyMapping(
                "key.dashmod.dash",
                InputConstants.Type.KEYSYM,
                258, // GLFW key code for Tab
                "key.categories.dashmod"
        );
        event.register(DASH_KEY);
    }
}

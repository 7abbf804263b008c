package com.zenvevan.dashmod;

import com.zenvevan.dashmod.client.DashConfigScreen;
import com.zenvevan.dashmod.network.ModNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("dashmod")
public class DashMod {

    public DashMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DashConfig.SPEC);
        ModNetwork.register();
        // A dedicated server has no screen classes: DashConfigScreen is reached on the client only.
        if (FMLEnvironment.dist == Dist.CLIENT) DashConfigScreen.registerFactory();
    }
}

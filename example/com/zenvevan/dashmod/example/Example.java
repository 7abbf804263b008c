/*
 * Runs the mod once as a console demo on the client. It loads the mod, registers its keys and
 * wires a grounded local player and its server counterpart into the game singleton. It then
 * alternates Tab presses with ticks and prints each tick's dash, immunity, cancel and drawing
 * results. Finally it opens the config screen twice through the registered factory, saving changes
 * the first time and cancelling them the second, and prints the stored config after each.
 */
package com.zenvevan.dashmod.example;

import com.zenvevan.dashmod.DashConfig;
import com.zenvevan.dashmod.DashMod;
import com.zenvevan.dashmod.client.ClientEventHandler;
import com.zenvevan.dashmod.server.DashHandler;

import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

/** Plays the game's part through the stand-in in stubs/: every value printed is computed by the mod. */
public class Example {

    static final Minecraft mc = Minecraft.m_91087_();
    static final Level clientLevel = new Level(true);
    static final Level serverLevel = new Level(false);
    /**
     * Both players carry this one UUID, the key by which DashHandler.isImmune reports the server
     * side's immunity below.
     */
    static final UUID id = UUID.randomUUID();
    static final LocalPlayer local = new LocalPlayer(clientLevel, id);
    static final ServerPlayer server = new ServerPlayer(serverLevel, id);
    /**
     * Stands in for the Mods list that opens the config screen; printConfig checks whether closing
     * the screen returned to it.
     */
    static final Screen modsList = new Screen(Component.m_237113_("Mods")) { };
    static int tick;

    public static void main(String[] args) throws Exception {
        ModLoader.load(DashMod.class, Dist.CLIENT);
        ModLoader.MOD.post(new RegisterKeyMappingsEvent());

        // Grounded with forward input 1 at yaw 90, a dash is allowed and heads along negative x,
        // giving motion (-1.20, 0.00, 0.00) at the default speed 1.2.
        local.onGround = server.onGround = true;
        local.f_108618_.f_108567_ = 1;
        local.yaw = 90;
        mc.f_91074_ = local;
        mc.f_91073_ = clientLevel;
        mc.serverPlayer = server;

        System.out.println("Tab pressed");
        // 258 is the GLFW code for Tab; the press waits in the mapping's queue until the next tick
        // reads it.
        KeyMapping.press(258);
        ticks(5);
        System.out.println("Tab pressed during the cooldown");
        // Read on tick 6, inside the eight-tick cooldown that began when the dash ended after tick
        // 3, so no dash starts.
        KeyMapping.press(258);
        ticks(7);
        System.out.println("Tab pressed after the cooldown");
        // Read on tick 13, past the cooldown, so a second dash begins.
        KeyMapping.press(258);
        ticks(1);

        ConfigScreenHandler.ConfigScreenFactory factory = ModLoadingContext.get().extension(ConfigScreenHandler.ConfigScreenFactory.class);
        // Setting the screen runs its init, which builds the widgets at the stub window's 427 by
        // 240 size.
        mc.m_91152_(factory.screenFunction().apply(mc, modsList));
        System.out.println("Config screen:");
        mc.screen.widgets.forEach(w -> System.out.println("  [" + w.message + "]"));
        ((AbstractSliderButton) mc.screen.widget("Dash Speed")).move(0.5);
        ((Button) mc.screen.widget("Allow Air Dash")).press();
        // Labels already show the pending values, though nothing is stored until Save & Close.
        System.out.println("moved to [" + mc.screen.widget("Dash Speed").message + "], toggled to [" + mc.screen.widget("Allow Air Dash").message + "]");
        ((Button) mc.screen.widget("Save & Close")).press();
        printConfig("after Save & Close");

        mc.m_91152_(factory.screenFunction().apply(mc, modsList));
        ((AbstractSliderButton) mc.screen.widget("Cooldown")).move(1);
        System.out.println("moved to [" + mc.screen.widget("Cooldown").message + "]");
        ((Button) mc.screen.widget("Cancel")).press();
        // Cancel discards the moved Cooldown slider, so this printout matches the one after Save &
        // Close.
        printConfig("after Cancel");
    }

    static void ticks(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            tick++;
            ModLoader.FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            ModLoader.FORGE.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
            // The attack's cancel flag follows the server-side immunity.
            boolean attackCancelled = ModLoader.FORGE.post(new LivingAttackEvent(server)).isCanceled();
            boolean renderCancelled = ModLoader.FORGE.post(new RenderPlayerEvent.Pre(local)).isCanceled();
            GuiGraphics gui = ModLoader.FORGE.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics();
            System.out.printf("tick %2d: dashing %-5s cooldown %d motion %s step +%.2f client +%.2f server, immune %-5s attack cancelled %-5s render cancelled %-5s vignette %s %s%n",
                    tick, ClientEventHandler.isDashing(), ClientEventHandler.getDashCooldown(), local.m_20184_(),
                    local.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_(),
                    server.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_(),
                    DashHandler.isImmune(id), attackCancelled, renderCancelled, gui.drawn, clientLevel.effects);
            // Cleared so each printed line lists only the particles and sounds of its own tick.
            clientLevel.effects.clear();
        }
    }

    static void printConfig(String when) {
        System.out.println("Config " + when + ", screen shown is the Mods list: " + (mc.screen == modsList));
        // Prints the nine config values in registration order, with their paths.
        DashConfig.SPEC.values.forEach(v -> System.out.println("  " + v.path + " = " + v.get()));
    }
}

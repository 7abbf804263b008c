/*
 * Drives the mod through the stub event buses as the game would. Each test starts from a fresh
 * client load with a grounded local player holding forward input at yaw 90 and a server player
 * sharing its UUID. No screen is open, and any dash or cooldown left over is ticked away. A tick
 * posts the client tick and then the server player's tick, and dash() queues a Tab press that the
 * next tick handles.
 */
package com.zenvevan.dashmod;

import static org.junit.jupiter.api.Assertions.*;

import com.zenvevan.dashmod.client.ClientEventHandler;
import com.zenvevan.dashmod.client.ModKeys;
import com.zenvevan.dashmod.network.DashStartPacket;
import com.zenvevan.dashmod.network.ModNetwork;
import com.zenvevan.dashmod.server.DashHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** DashMod loaded through the stand-in loader on the client, a local player and its server player connected. */
class DashModTest {

    /**
     * The stub's one shared game instance, so fields set in load() carry across tests and are
     * reset there.
     */
    final Minecraft mc = Minecraft.m_91087_();
    /**
     * A fresh UUID for each test instance, shared by both players, so immunity left from another
     * test cannot match.
     */
    final UUID id = UUID.randomUUID();
    final LocalPlayer local = new LocalPlayer(new Level(true), id);
    final ServerPlayer server = new ServerPlayer(new Level(false), id);
    final Screen parent = new Screen(Component.m_237113_("Mods")) { };

    @BeforeEach
    void load() throws Exception {
        ModLoader.load(DashMod.class, Dist.CLIENT);
        ModLoader.MOD.post(new RegisterKeyMappingsEvent());
        mc.m_91152_(null);
        mc.f_91074_ = local;
        mc.f_91073_ = local.m_9236_();
        mc.serverPlayer = server;
        local.onGround = server.onGround = true;
        local.f_108618_.f_108567_ = 1;
        local.yaw = 90;
        // Ticks away any dash or cooldown still reported from an earlier test, so each test starts
        // ready to dash.
        tickWhile(() -> ClientEventHandler.isDashing() || ClientEventHandler.getDashCooldown() > 0);
    }

    void tickWhile(BooleanSupplier condition) throws Exception {
        for (int i = 0; condition.getAsBoolean(); i++) {
            assertTrue(i < 500, "never ends");
            tick();
        }
    }

    void tick() throws Exception {
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
    }

    boolean post(Event event) throws Exception { return ModLoader.FORGE.post(event).isCanceled(); }

    void dash() throws Exception {
        // Queues one Tab press; the following tick reads it, so the dash starts within that tick.
        KeyMapping.press(258);
        tick();
    }

    void assertMotion(double x, double y, double z) {
        Vec3 motion = local.m_20184_();
        assertArrayEquals(new double[] {x, y, z}, new double[] {motion.f_82479_, motion.f_82480_, motion.f_82481_}, 1e-6);
    }

    /**
     * In the stubs this is the attribute's base plus every added modifier, reading 0 when no dash
     * modifier is present.
     */
    double step(Player player) { return player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_(); }

    void openConfigScreen() {
        mc.m_91152_(ModLoadingContext.get().extension(ConfigScreenFactory.class).screenFunction().apply(mc, parent));
    }

    @Test
    void loadingRegistersConfigChannelAndScreenOnTheClientOnly() throws Exception {
        // Defaults in the order the config screen lists them: speed 1.2, duration 3, cooldown 8,
        // step height 0.6 and immunity 4. Then come air dash off and additive step, flicker and
        // vignette on.
        assertEquals(List.of(1.2, 3, 8, 0.6, 4, false, true, true, true),
                DashConfig.SPEC.values.stream().map(v -> v.get()).toList());
        // The packet is handled before sendToServer returns, as the next assertion shows.
        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(true));
        assertTrue(DashHandler.isImmune(id));
        assertNotNull(ModLoadingContext.get().extension(ConfigScreenFactory.class));

        // A dedicated-server load keeps the config but registers no screen factory.
        ModLoader.load(DashMod.class, Dist.DEDICATED_SERVER);
        assertEquals(1.2, DashConfig.DASH_SPEED.get());
        assertNull(ModLoadingContext.get().extension(ConfigScreenFactory.class));
    }

    @Test
    void tabStartsADash() throws Exception {
        assertEquals(258, ModKeys.DASH_KEY.keyCode);
        dash();
        assertTrue(ClientEventHandler.isDashing());
    }

    @Test
    void dashPushesAlongInputThenStopsAndCoolsDown() throws Exception {
        dash();
        // Forward at yaw 90 points along negative x, so speed 1.2 gives (-1.2, 0, 0).
        assertMotion(-1.2, 0, 0);
        // 0.6 added to a base of 0, on both the client and the server player.
        assertEquals(0.6, step(local));
        assertEquals(0.6, step(server));
        assertTrue(DashHandler.isImmune(id));
        // After the third tick the dash is over: motion and both step bonuses return to 0 and the
        // cooldown stands at 8.
        tick();
        tick();
        assertFalse(ClientEventHandler.isDashing());
        assertMotion(0, 0, 0);
        assertEquals(0, step(local));
        assertEquals(0, step(server));
        assertEquals(8, ClientEventHandler.getDashCooldown());
    }

    @Test
    void serverImmunityCancelsDamageUntilItRunsOut() throws Exception {
        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(true));
        ServerPlayer other = new ServerPlayer(new Level(false), UUID.randomUUID());
        assertTrue(post(new LivingAttackEvent(server)));
        assertTrue(post(new LivingHurtEvent(server)));
        assertTrue(post(new ProjectileImpactEvent(new EntityHitResult(server))));
        assertFalse(post(new LivingAttackEvent(other)));
        assertFalse(post(new LivingHurtEvent(other)));
        assertFalse(post(new ProjectileImpactEvent(new EntityHitResult(other))));
        // A plain entity with the same UUID is not protected, so immunity needs the player itself,
        // not only the id.
        assertFalse(post(new ProjectileImpactEvent(new EntityHitResult(new Entity(server.m_9236_(), id)))));

        // Ticks of the client-side player do not count down the server immunity.
        for (int i = 0; i < 10; i++) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, local));
        server.onFire = true;
        for (int i = 0; i < 3; i++) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
        // Immunity also puts out fire on the server player's tick.
        assertFalse(server.onFire);
        assertTrue(DashHandler.isImmune(id));
        // With immunity 4, three ticks have passed; this repeated start packet does not renew it,
        // so the fourth tick ends it.
        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(true));
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
        assertFalse(DashHandler.isImmune(id));

        for (int i = 0; i < 4; i++) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(true));
        assertTrue(DashHandler.isImmune(id));
        // Logging out drops the immunity and the step modifier at once.
        post(new PlayerEvent.PlayerLoggedOutEvent(server));
        assertFalse(DashHandler.isImmune(id));
        assertEquals(0, step(server));
    }

    List<String> visuals(int ticks) throws Exception {
        List<String> seen = new ArrayList<>();
        KeyMapping.press(258);
        for (int i = 0; i < ticks; i++) {
            tick();
            GuiGraphics gui = new GuiGraphics();
            post(new RenderGuiEvent.Post(gui));
            // Per tick: whether the local and server player renders are cancelled, and how many
            // HUD records were drawn.
            seen.add(post(new RenderPlayerEvent.Pre(local)) + " " + post(new RenderPlayerEvent.Pre(server)) + " " + gui.drawn.size());
        }
        return seen;
    }

    @Test
    void flickerHidesTheLocalPlayerEveryOtherImmuneTickAndVignetteShowsWhileDashing() throws Exception {
        // Flicker hides only the local player, on the second dash tick; the vignette is drawn on
        // both dash ticks and gone after.
        assertEquals(List.of("false false 1", "true false 1", "false false 0", "false false 0"), visuals(4));
        tickWhile(() -> ClientEventHandler.getDashCooldown() > 0);
        DashConfig.FLICKER_ANIMATION.set(false);
        DashConfig.SHOW_VIGNETTE.set(false);
        assertEquals(List.of("false false 0", "false false 0"), visuals(2));
    }

    @Test
    void configScreenSavesEveryPendingValueOrNoneOnCancel() throws Exception {
        openConfigScreen();
        for (String s : List.of("Dash Speed", "Dash Duration", "Cooldown", "Step Height", "Immunity")) ((AbstractSliderButton) mc.screen.widget(s)).move(0.5);
        for (String t : List.of("Allow Air Dash", "Additive Step Height", "Flicker Animation", "Vignette")) ((Button) mc.screen.widget(t)).press();
        ((Button) mc.screen.widget("Save & Close")).press();
        assertSame(parent, mc.screen);
        // Half-way slider positions store 2.55, 21, 201, 1.3 and 31; each toggle flips its
        // default.
        List<Object> saved = List.of(2.55, 21, 201, 1.3, 31, true, false, false, false);
        for (int i = 0; i < saved.size(); i++) {
            Object v = DashConfig.SPEC.values.get(i).get();
            if (v instanceof Double d) assertEquals((Double) saved.get(i), d, 1e-9); else assertEquals(saved.get(i), v);
        }

        openConfigScreen();
        ((AbstractSliderButton) mc.screen.widget("Cooldown")).move(0);
        ((Button) mc.screen.widget("Vignette")).press();
        ((Button) mc.screen.widget("Cancel")).press();
        assertSame(parent, mc.screen);
        // Cancel left both the moved Cooldown and the Vignette toggle as saved before.
        assertEquals(201, DashConfig.DASH_COOLDOWN_TICKS.get());
        assertFalse(DashConfig.SHOW_VIGNETTE.get());
    }

    @Test
    void noDashInTheAirWhilePausedOrDuringTheCooldown() throws Exception {
        local.onGround = false;
        dash();
        assertFalse(ClientEventHandler.isDashing());
        DashConfig.ALLOW_AIR_DASH.set(true);
        dash();
        assertTrue(ClientEventHandler.isDashing());
        // An upward motion set mid-dash is replaced on the next tick, which sets y to 0.
        local.m_20334_(0, 0.5, 0);
        tick();
        assertMotion(-1.2, 0, 0);

        tickWhile(ClientEventHandler::isDashing);
        // Seven presses on the ticks after the dash fail; the eighth lands once the cooldown of 8
        // has run.
        for (int i = 1; i < 8; i++) {
            dash();
            assertFalse(ClientEventHandler.isDashing());
        }
        dash();
        assertTrue(ClientEventHandler.isDashing());

        tickWhile(() -> ClientEventHandler.isDashing() || ClientEventHandler.getDashCooldown() > 0);
        // The stub screen reports itself as pausing, so m_91104_ is true and the dash key is
        // ignored.
        mc.m_91152_(parent);
        dash();
        assertFalse(ClientEventHandler.isDashing());
    }

    @Test
    void withoutInputTheDashFollowsTheHorizontalLook() throws Exception {
        local.f_108618_.f_108567_ = 0;
        // With no input the look decides: its horizontal part (0, 0, -0.6) normalises to (0, 0,
        // -1), and speed 1.2 gives (0, 0, -1.2).
        local.look = new Vec3(0, 0.8, -0.6);
        dash();
        assertMotion(0, 0, -1.2);
    }

    @Test
    void absoluteStepHeightAimsAtTheConfiguredTotal() throws Exception {
        DashConfig.ADDITIVE_STEP_HEIGHT.set(false);
        DashConfig.DASH_STEP_HEIGHT.set(1.5);
        dash();
        // With additive off, the configured 1.5 becomes an added 0.9 on both sides, that is 1.5
        // less 0.6.
        assertEquals(0.9, step(local), 1e-9);
        assertEquals(0.9, step(server), 1e-9);
    }
}

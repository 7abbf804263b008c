/*
 * Runs the dash on the client. At the end of each tick, queued key presses are drained, and a dash
 * can start once the cooldown is 0 and no dash is running. During a dash, horizontal velocity is
 * overridden along a fixed direction for durationTicks ticks while trail particles spawn. A
 * separate immunity countdown drives model flicker, and the GUI handler tints the screen while a
 * dash runs. All state lives in static fields shared by the handlers. startDash and endDash are a
 * pair: one adds the step modifier and sends true to the server, the other removes the modifier
 * and sends false.
 */
package com.zenvevan.dashmod.client;

import com.zenvevan.dashmod.DashConfig;
import com.zenvevan.dashmod.network.DashStartPacket;
import com.zenvevan.dashmod.network.ModNetwork;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dashmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * A fixed identifier for the step modifier, so later calls can find and remove exactly this
     * modifier and leave others on the attribute alone.
     */
    private static final UUID DASH_STEP_UUID =
            UUID.fromString("6b7d4e5f-8c9a-4b0c-d1e2-f3a4b5c6d7e8");

    /**
     * Dash state shared by the tick, start, end and render handlers. It is written only by
     * startDash, endDash and onClientTick.
     */
    private static boolean isDashing;
    private static int dashTicksRemaining;
    private static int dashCooldown;
    private static Vec3 dashDirection = null;
    /**
     * dashBlinkTick counts ticks of the current dash and drives the vignette pulse. The immunity
     * counters run on their own, so with the defaults (immunity 4, duration 3) flicker lasts one
     * tick longer than the dash.
     */
    private static int dashBlinkTick;
    private static int immunityBlinkTick;
    private static int clientImmunityTicks;

    private static void addDashStepModifier(Player player) {
        AttributeInstance attr = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (attr == null) return;

        // Removing any earlier copy first keeps repeated dashes from stacking modifiers. In
        // absolute mode it also lets the value read below leave out the previous dash boost.
        attr.m_22120_(DASH_STEP_UUID);

        double amount;
        if (DashConfig.ADDITIVE_STEP_HEIGHT.get()) {
            // Adds the configured value on top of whatever step height the player already has.
            // Result: playerStep + stepHeight  (e.g. 0.6 + 0.4 = 1.0 blocks)
            amount = DashConfig.DASH_STEP_HEIGHT.get();
        } else {
            // Computes a delta so that the final step height equals stepHeight exactly.
            // The vanilla default step height is 0.6, so we subtract that plus the
            // player's current addition to get our target.
            // Result: stepHeight - 0.6 - currentAddition → net = target regardless of addition
            double current = attr.m_22135_();
            // For example, stepHeight 1.0 with no other addition gives amount = 1.0 - 0.6 - 0 =
            // 0.4.
            amount = DashConfig.DASH_STEP_HEIGHT.get() - 0.6 - current;
        }

        attr.m_22118_(new AttributeModifier(
                DASH_STEP_UUID, "dashmod_step_boost", amount, AttributeModifier.Operation.ADDITION));
    }

    private static void removeDashStepModifier(Player player) {
        AttributeInstance attr = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (attr != null) attr.m_22120_(DASH_STEP_UUID);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each tick counts once. Nothing advances while there is
        // no player or the game is paused.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;

        // The cooldown counts down before the key check. With cooldownTicks 8 set when a dash
        // ends, the eighth following tick brings it to 0 and allows a new dash in that same tick.
        if (dashCooldown > 0) dashCooldown--;

        // Every queued press is consumed here, so presses made during a dash or cooldown are
        // dropped rather than firing later. At most one dash starts, because startDash sets
        // isDashing.
        while (ModKeys.DASH_KEY != null && ModKeys.DASH_KEY.m_90859_()) {
            if (dashCooldown == 0 && !isDashing) startDash(mc, player);
        }

        if (isDashing) {
            // Speed is read every tick, so a saved change takes effect mid-dash, while the
            // direction stays fixed from startDash. Horizontal velocity is replaced, not added to.
            // Vertical velocity is capped at 0, so a dash never carries the player upward.
            double speed = DashConfig.DASH_SPEED.get();
            Vec3 cur = player.m_20184_();
            player.m_20334_(
                dashDirection.f_82479_ * speed,
                Math.min(cur.f_82480_, 0),
                dashDirection.f_82481_ * speed
            );

            if (player.m_20096_() && player.m_20184_().f_82480_ > 0.1) {
                player.m_20334_(
                    player.m_20184_().f_82479_, 0,
                    player.m_20184_().f_82481_
                );
            }

            dashBlinkTick++;

            // Three trail particles per tick spawn 0.3 blocks behind the player against the dash
            // direction, with up to 0.2 blocks of random horizontal jitter. They drift backward,
            // and one more particle spawns at mid-height.
            if (mc.f_91073_ != null) {
                for (int i = 0; i < 3; i++) {
                    double ox = (Math.random() - 0.5) * 0.4;
                    double oy = Math.random() * player.m_20206_();
                    double oz = (Math.random() - 0.5) * 0.4;
                    mc.f_91073_.m_7106_(ParticleTypes.f_123796_,
                            player.m_20185_() - dashDirection.f_82479_ * 0.3 + ox,
                            player.m_20186_() + oy,
                            player.m_20189_() - dashDirection.f_82481_ * 0.3 + oz,
                            -dashDirection.f_82479_ * 0.05, 0, -dashDirection.f_82481_ * 0.05);
                }
                mc.f_91073_.m_7106_(ParticleTypes.f_123766_,
                        player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.5, player.m_20189_(),
                        0, 0, 0);
            }

            // With durationTicks 3, this block runs on the start tick and the next two, and
            // endDash is called on the third.
            dashTicksRemaining--;
            if (dashTicksRemaining <= 0) endDash(player);
        }

        // Immunity counts down independently of isDashing, so it keeps running after endDash until
        // its own counter reaches 0.
        if (clientImmunityTicks > 0) {
            immunityBlinkTick++;
            if (player.m_6060_()) player.m_20095_();
            player.f_20916_ = 0;
            clientImmunityTicks--;
        }
    }

    private static void startDash(Minecraft mc, LocalPlayer player) {
        // Airborne starts are rejected unless allowAirDash is on. A rejected start leaves
        // isDashing false, adds no modifier and sends no packet.
        if (!player.m_20096_() && !DashConfig.ALLOW_AIR_DASH.get()) return;

        Vec3 dir;
        float fwd    = player.f_108618_.f_108567_;
        float strafe = player.f_108618_.f_108566_;

        // Movement input is rotated by the yaw, converted from degrees to radians, into a world
        // direction. At yaw 0, pure forward input gives (0, 0, 1); at yaw 90 it gives (-1, 0, 0).
        // With no real input, the horizontal part of the look vector is used instead. Both are
        // normalised so speed alone sets the dash velocity.
        if (fwd * fwd + strafe * strafe > 0.001f) {
            float yawRad = player.m_146908_() * 0.017453292F;
            float sinYaw = Mth.m_14031_(yawRad);
            float cosYaw = Mth.m_14089_(yawRad);
            dir = new Vec3(
                strafe * cosYaw - fwd * sinYaw,
                0,
                fwd   * cosYaw + strafe * sinYaw
            ).m_82541_();
        } else {
            Vec3 look = player.m_20154_();
            dir = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
        }
        dashDirection      = dir;
        isDashing          = true;
        dashTicksRemaining = DashConfig.DASH_DURATION_TICKS.get();
        dashBlinkTick      = 0;

        clientImmunityTicks = DashConfig.IMMUNITY_TICKS.get();
        immunityBlinkTick   = 0;

        // The step boost added here is removed only in endDash, so the two calls must stay paired.
        addDashStepModifier(player);

        if (mc.f_91073_ != null) {
            mc.f_91073_.m_7785_(
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.PLAYERS, 0.6f, 1.2f, false
            );
        }

        // Tells the server a dash began. endDash sends the matching false.
        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(true));
    }

    private static void endDash(LocalPlayer player) {
        isDashing     = false;
        dashDirection = null;
        // The cooldown starts when the dash ends, so the full wait comes after the last dash tick.
        dashCooldown  = DashConfig.DASH_COOLDOWN_TICKS.get();
        dashBlinkTick = 0;
        // Horizontal velocity is zeroed so the player stops sharply instead of keeping dash speed.
        // Vertical velocity is kept.
        player.m_20334_(0, player.m_20184_().f_82480_, 0);

        removeDashStepModifier(player);

        ModNetwork.INSTANCE.sendToServer(new DashStartPacket(false));
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Only the local player's model is hidden, and only on even immunityBlinkTick values. The
        // tick handler raises the counter to 1 on the start tick, so the model shows that tick,
        // hides the next, and alternates each tick.
        if (clientImmunityTicks > 0 && DashConfig.FLICKER_ANIMATION.get()) {
            if (event.getEntity() != Minecraft.m_91087_().f_91074_) return;
            if (immunityBlinkTick % 2 == 0) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!isDashing || !DashConfig.SHOW_VIGNETTE.get()) return;
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();
        // The tint's alpha runs from 35 to 65 out of 255 and is shifted into the top byte of the
        // colour. The first frame of a dash sees tick 1: sin(0.6) ≈ 0.56 gives alpha 51, and tick
        // 3 gives sin(1.8) ≈ 0.97, about 64.
        float pulse = (float) Math.abs(Math.sin(dashBlinkTick * 0.6));
        int alpha = (int) (35 + 30 * pulse);
        event.getGuiGraphics().m_280509_(0, 0, w, h, (alpha << 24) | 0x1033);
    }

    /**
     * Read-only views of this client's dash state for other code.
     */
    public static boolean isDashing()    { return isDashing; }
    public static int getDashCooldown()  { return dashCooldown; }
}

/*
 * Gives a dashing player a timed window in which attacks, hurts and projectile hits are cancelled,
 * plus a step-height boost, limited by a per-player cooldown. startImmunity is reached from the
 * network message. It claims a cooldown slot, stores an immunity tick count keyed by UUID and adds
 * the step modifier. The server-side end-of-tick handler counts both maps down and drops entries
 * that reach zero. The attack, hurt and projectile handlers cancel their event for any player
 * whose UUID is still in the immunity map. The step modifier is removed only by the dash-end
 * message or on logout, not when immunity runs out.
 */
package com.zenvevan.dashmod.server;

import com.zenvevan.dashmod.DashConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dashmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DashHandler {

    /**
     * Remaining immunity ticks per player; isImmune checks only whether the key is present, and
     * the value is just the countdown.
     */
    private static final Map<UUID, Integer> immunePlayers = new ConcurrentHashMap<>();
    /**
     * Remaining cooldown ticks; while a player's key exists, startImmunity refuses a new dash.
     */
    private static final Map<UUID, Integer> dashCooldowns = new ConcurrentHashMap<>();
    private static final UUID DASH_STEP_UUID = UUID.fromString("6b7d4e5f-8c9a-4b0c-d1e2-f3a4b5c6d7e8");

    private static void addDashStepModifier(Player player) {
        AttributeInstance attr = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (attr == null) return;
        attr.m_22120_(DASH_STEP_UUID);
        double amount;
        // In additive mode the configured value is used as the modifier amount as it is, for
        // example 1.0 added on top of what the attribute already holds.
        if (DashConfig.ADDITIVE_STEP_HEIGHT.get()) {
            amount = DashConfig.DASH_STEP_HEIGHT.get();
        } else {
            // Aim for the configured total step height on top of the base 0.6
            double current = attr.m_22135_();
            amount = DashConfig.DASH_STEP_HEIGHT.get() - 0.6 - current;
        }
        attr.m_22118_(new AttributeModifier(DASH_STEP_UUID, "dashmod_step_boost", amount, AttributeModifier.Operation.ADDITION));
    }

    private static void removeDashStepModifier(Player player) {
        AttributeInstance attr = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (attr != null) attr.m_22120_(DASH_STEP_UUID);
    }

    public static void startImmunity(Player player) {
        // A start within the cooldown is ignored, so resent start messages grant nothing more.
        if (dashCooldowns.putIfAbsent(player.m_20148_(), DashConfig.DASH_COOLDOWN_TICKS.get()) != null) return;
        // Immunity is set only after the cooldown slot is claimed, so both counters start on the
        // same tick; for example, with a cooldown of 40, a second start is refused for 40 server
        // ticks.
        immunePlayers.put(player.m_20148_(), DashConfig.IMMUNITY_TICKS.get());
        addDashStepModifier(player);
    }

    public static void onDashMovementEnded(Player player) {
        removeDashStepModifier(player);
    }

    public static boolean isImmune(UUID playerUUID) {
        return immunePlayers.containsKey(playerUUID);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // The highest priority lets the cancel happen before other listeners act on the event.
        if (isImmune(player.m_20148_())) event.setCanceled(true);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (isImmune(player.m_20148_())) event.setCanceled(true);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        HitResult hit = event.getRayTraceResult();
        // Only entity hits are checked, and block hits pass through; the cast below depends on
        // this test.
        if (hit.m_6662_() != HitResult.Type.ENTITY) return;
        Entity target = ((EntityHitResult) hit).m_82443_();
        if (target instanceof Player player && isImmune(player.m_20148_())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side counts down, so each counter drops once per server
        // tick per player.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;
        UUID uuid = event.player.m_20148_();
        // Returning null from computeIfPresent removes the entry, so a value of 1 or less expires
        // the cooldown on this tick.
        dashCooldowns.computeIfPresent(uuid, (id, ticks) -> ticks <= 1 ? null : ticks - 1);
        Integer remaining = immunePlayers.get(uuid);
        if (remaining == null) return;
        if (event.player.m_6060_()) {
            event.player.m_20095_();
        }
        // A stored count of 3 goes to 2, then to 1, then is removed, so the player is immune for
        // three end-of-tick passes.
        if (remaining <= 1) {
            immunePlayers.remove(uuid);
        } else {
            immunePlayers.put(uuid, remaining - 1);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        immunePlayers.remove(uuid);
        dashCooldowns.remove(uuid);
        // Clears all per-player state, so a player who reconnects has no cooldown, no immunity and
        // no boost.
        removeDashStepModifier(event.getEntity());
    }
}

/*
 * Declares the dash mod's settings as one Forge config spec. The static initializer defines every
 * entry inside a single "dash" section, with numeric entries bounded by defineInRange and switches
 * made by define, then builds SPEC. The public value handles are read by the client tick and
 * render code and overwritten by the config screen. That screen's sliders repeat the bounds given
 * here.
 */
package com.zenvevan.dashmod;

import net.minecraftforge.common.ForgeConfigSpec;

public class DashConfig {

    /**
     * Assigned last in the static initializer, after every value handle below has been defined on
     * the same builder.
     */
    public static final ForgeConfigSpec SPEC;

    // ── Dash tuning ───────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.DoubleValue DASH_SPEED;
    public static final ForgeConfigSpec.IntValue    DASH_DURATION_TICKS;
    public static final ForgeConfigSpec.IntValue    DASH_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue DASH_STEP_HEIGHT;
    public static final ForgeConfigSpec.IntValue    IMMUNITY_TICKS;

    // ── Mechanics ─────────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue ALLOW_AIR_DASH;
    public static final ForgeConfigSpec.BooleanValue ADDITIVE_STEP_HEIGHT;

    // ── Visuals ───────────────────────────────────────────────────────────────
    public static final ForgeConfigSpec.BooleanValue FLICKER_ANIMATION;
    public static final ForgeConfigSpec.BooleanValue SHOW_VIGNETTE;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Every entry, including the mechanics and visuals switches, sits under this one section.
        // The matching pop must run before build.
        b.push("dash");
        DASH_SPEED = b
            .comment("Horizontal speed applied each tick during a dash (blocks/tick).")
            .defineInRange("speed", 1.2, 0.1, 5.0);

        DASH_DURATION_TICKS = b
            .comment("Duration of the dash in ticks (20 ticks = 1 second).")
            .defineInRange("durationTicks", 3, 1, 40);

        DASH_COOLDOWN_TICKS = b
            .comment("Cooldown between dashes in ticks (20 ticks = 1 second).")
            .defineInRange("cooldownTicks", 8, 1, 400);

        // In additive mode this whole value is added to the player's step height. In absolute mode
        // it is the final height that the client handler computes a delta toward.
        DASH_STEP_HEIGHT = b
            .comment("Step height raised to during dash \u2014 allows stepping up this many blocks. Vanilla default is 0.6.")
            .defineInRange("stepHeight", 0.6, 0.0, 2.6);

        IMMUNITY_TICKS = b
            .comment("Server-side ticks of damage immunity granted during a dash.")
            .defineInRange("immunityTicks", 4, 1, 60);

        ALLOW_AIR_DASH = b
            .comment("Whether the player can initiate a dash while airborne.")
            .define("allowAirDash", false);

        ADDITIVE_STEP_HEIGHT = b
            .comment("When true, stepHeight is added on top of the player's current step height. When false, it is an absolute target.")
            .define("additiveStepHeight", true);

        FLICKER_ANIMATION = b
            .comment("When true, the player model flickers during the dash to indicate immunity frames.")
            .define("flickerAnimation", true);

        SHOW_VIGNETTE = b
            .comment("When true, a dark vignette overlay is shown during the dash.")
            .define("showVignette", true);
        b.pop();

        SPEC = b.build();
    }
}

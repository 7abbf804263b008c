/*
 * Lets the player edit every DashConfig value from the Mods list. The constructor copies the
 * current values into pending fields, and the init method builds five sliders and four toggle
 * buttons that change only those fields. Save & Close writes all nine back to DashConfig before
 * returning to the parent screen. Cancel goes through m_7379_, which only switches back to the
 * parent, so unsaved edits are discarded.
 */
package com.zenvevan.dashmod.client;

import com.zenvevan.dashmod.DashConfig;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

public class DashConfigScreen extends Screen {

    private final Screen parent;

    // Pending values — written back to config on Save
    private double  dashSpeed;
    private int     dashDuration;
    private int     dashCooldown;
    private double  dashStepHeight;
    private int     immunityTicks;
    private boolean allowAirDash;
    private boolean additiveStepHeight;
    private boolean flickerAnimation;
    private boolean showVignette;

    // Toggle buttons
    private Button airDashButton;
    private Button additiveStepButton;
    private Button flickerButton;
    private Button vignetteButton;

    /** Offers this screen to the Mods list's Config button, over the Mods list as parent. */
    public static void registerFactory() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new DashConfigScreen(parent)));
    }

    public DashConfigScreen(Screen parent) {
        super(Component.m_237113_("Dash Mod Config"));
        this.parent = parent;
        // The snapshot is taken once per screen instance, so values changed elsewhere while it is
        // open are overwritten on Save.
        dashSpeed         = DashConfig.DASH_SPEED.get();
        dashDuration      = DashConfig.DASH_DURATION_TICKS.get();
        dashCooldown      = DashConfig.DASH_COOLDOWN_TICKS.get();
        dashStepHeight    = DashConfig.DASH_STEP_HEIGHT.get();
        immunityTicks     = DashConfig.IMMUNITY_TICKS.get();
        allowAirDash      = DashConfig.ALLOW_AIR_DASH.get();
        additiveStepHeight = DashConfig.ADDITIVE_STEP_HEIGHT.get();
        flickerAnimation  = DashConfig.FLICKER_ANIMATION.get();
        showVignette      = DashConfig.SHOW_VIGNETTE.get();
    }

    @Override
    protected void m_7856_() {
        // Widgets are built from the pending fields, not from DashConfig, so if this runs again
        // the unsaved edits are kept. Rows of 220-pixel-wide widgets are centred, start at y 45
        // and step down 26 pixels, so the ninth row sits at y 253.
        int cx = f_96543_ / 2;
        int sw = 220;
        int sx = cx - sw / 2;
        int y  = 45;
        int dy = 26;

        // ── Dash tuning ───────────────────────────────────────────────────────
        m_142416_(slider(sx, y, sw,
                "Dash Speed", 0.1, 5.0, dashSpeed, 2,
                v -> dashSpeed = v));
        y += dy;

        // Integer settings use 0 decimals and round the slider value. For example, a fraction of
        // 0.5 on 1 to 40 gives 20.5, which rounds to 21.
        m_142416_(slider(sx, y, sw,
                "Dash Duration (ticks)", 1, 40, dashDuration, 0,
                v -> dashDuration = (int) Math.round(v)));
        y += dy;

        m_142416_(slider(sx, y, sw,
                "Cooldown (ticks)", 1, 400, dashCooldown, 0,
                v -> dashCooldown = (int) Math.round(v)));
        y += dy;

        // These slider bounds repeat DashConfig's defineInRange limits, so a change to one side
        // needs the same change on the other.
        m_142416_(slider(sx, y, sw,
                "Step Height", 0.0, 2.6, dashStepHeight, 2,
                v -> dashStepHeight = v));
        y += dy;

        m_142416_(slider(sx, y, sw,
                "Immunity (ticks)", 1, 60, immunityTicks, 0,
                v -> immunityTicks = (int) Math.round(v)));
        y += dy;

        // ── Toggles ───────────────────────────────────────────────────────────
        airDashButton = Button.m_253074_(airDashLabel(), b -> {
            allowAirDash = !allowAirDash;
            b.m_93666_(airDashLabel());
        }).m_252987_(sx, y, sw, 20).m_253136_();
        m_142416_(airDashButton);
        y += dy;

        additiveStepButton = Button.m_253074_(additiveStepLabel(), b -> {
            additiveStepHeight = !additiveStepHeight;
            b.m_93666_(additiveStepLabel());
        }).m_252987_(sx, y, sw, 20).m_253136_();
        m_142416_(additiveStepButton);
        y += dy;

        flickerButton = Button.m_253074_(flickerLabel(), b -> {
            flickerAnimation = !flickerAnimation;
            b.m_93666_(flickerLabel());
        }).m_252987_(sx, y, sw, 20).m_253136_();
        m_142416_(flickerButton);
        y += dy;

        vignetteButton = Button.m_253074_(vignetteLabel(), b -> {
            showVignette = !showVignette;
            b.m_93666_(vignetteLabel());
        }).m_252987_(sx, y, sw, 20).m_253136_();
        m_142416_(vignetteButton);

        // ── Save / Cancel ─────────────────────────────────────────────────────
        int bw = 100;
        // Save sits 4 pixels left of centre and Cancel 4 pixels right, each 100 pixels wide and 28
        // pixels above the bottom edge.
        m_142416_(
            Button.m_253074_(Component.m_237113_("Save & Close"), b -> saveAndClose())
                .m_252987_(cx - bw - 4, f_96544_ - 28, bw, 20)
                .m_253136_()
        );
        m_142416_(
            Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_())
                .m_252987_(cx + 4, f_96544_ - 28, bw, 20)
                .m_253136_()
        );
    }

    private Component airDashLabel() {
        return Component.m_237113_("Allow Air Dash: " + (allowAirDash ? "On" : "Off"));
    }

    private Component additiveStepLabel() {
        return Component.m_237113_("Additive Step Height: " + (additiveStepHeight ? "On" : "Off"));
    }

    private Component flickerLabel() {
        return Component.m_237113_("Flicker Animation: " + (flickerAnimation ? "On" : "Off"));
    }

    private Component vignetteLabel() {
        return Component.m_237113_("Vignette: " + (showVignette ? "On" : "Off"));
    }

    private AbstractSliderButton slider(int x, int y, int w, String label,
                                         double min, double max, double initial,
                                         int decimals, Consumer<Double> setter) {
        // The starting fraction maps the initial value into 0 to 1. The default speed 1.2 on 0.1
        // to 5.0 gives (1.2 - 0.1) / 4.9 ≈ 0.224.
        return new AbstractSliderButton(x, y, w, 20, Component.m_237119_(),
                (initial - min) / (max - min)) {
            {
                // Runs the label update once at construction so the text shows the initial value
                // before the slider is touched.
                m_5695_();
            }

            @Override
            protected void m_5695_() {
                // Maps the fraction back to the real range. decimals chooses between a fixed-point
                // label and a rounded integer label.
                double v = min + this.f_93577_ * (max - min);
                String val = decimals > 0
                        ? String.format("%." + decimals + "f", v)
                        : String.valueOf((int) Math.round(v));
                m_93666_(Component.m_237113_(label + ": " + val));
            }

            @Override
            protected void m_5697_() {
                // Only the pending field changes here. Nothing reaches DashConfig until Save.
                setter.accept(min + this.f_93577_ * (max - min));
            }
        };
    }

    private void saveAndClose() {
        // ClientEventHandler reads speed every tick, the visual switches every frame, the cooldown
        // at dash end and the rest at dash start. Saved values therefore apply from their next
        // read.
        DashConfig.DASH_SPEED.set(dashSpeed);
        DashConfig.DASH_DURATION_TICKS.set(dashDuration);
        DashConfig.DASH_COOLDOWN_TICKS.set(dashCooldown);
        DashConfig.DASH_STEP_HEIGHT.set(dashStepHeight);
        DashConfig.IMMUNITY_TICKS.set(immunityTicks);
        DashConfig.ALLOW_AIR_DASH.set(allowAirDash);
        DashConfig.ADDITIVE_STEP_HEIGHT.set(additiveStepHeight);
        DashConfig.FLICKER_ANIMATION.set(flickerAnimation);
        DashConfig.SHOW_VIGNETTE.set(showVignette);
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draws the background first, then the title centred at y 15, then lets super draw the
        // widgets on top.
        this.m_280273_(g);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return true; }

    @Override
    public void m_7379_() {
        // Returns to the screen this one was opened from, without writing anything.
        f_96541_.m_91152_(parent);
    }
}

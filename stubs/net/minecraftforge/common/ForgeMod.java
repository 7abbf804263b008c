// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeMod {
    private static final Attribute STEP_HEIGHT = new Attribute(0.0);
    public static final Supplier<Attribute> STEP_HEIGHT_ADDITION = () -> STEP_HEIGHT;
}

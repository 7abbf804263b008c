// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { base = attribute.defaultValue; }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }

    /** The base plus every ADDITION modifier. */
    public double m_22135_() {
        // Unlike Minecraft, the total is not passed through the attribute's range check.
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation == AttributeModifier.Operation.ADDITION) value += m.amount;
        return value;
    }
}

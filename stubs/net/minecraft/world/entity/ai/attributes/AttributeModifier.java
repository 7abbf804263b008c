// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    final UUID id;
    final double amount;
    final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    /**
     * Only ADDITION exists here; Minecraft also has multiply operations.
     */
    public enum Operation { ADDITION }
}

// Stand-in for Minecraft, which cannot be had here.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public int f_20916_;

    public Player(Level level, UUID uuid) { super(level, uuid); }

    /**
     * Creates any attribute on demand, where Minecraft gives null for one the player lacks.
     */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }
}

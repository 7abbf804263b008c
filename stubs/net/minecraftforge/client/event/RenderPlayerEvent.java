// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    private final Player player;

    RenderPlayerEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) { super(player); }
    }
}

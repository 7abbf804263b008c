// Stand-in for Forge, which cannot be had here.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {
    RenderPlayerEvent(Player player) { super(player); }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) { super(player); }
    }
}

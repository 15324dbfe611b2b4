// Stand-in for org.bukkit.event.entity.PlayerDeathEvent (Bukkit 1.8.8 API).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Cancellable here, unlike Bukkit's PlayerDeathEvent.
 */
public class PlayerDeathEvent extends Event {
    private final Player player;

    public PlayerDeathEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}

// Stand-in for org.bukkit.entity.Player (Bukkit 1.8.8 API); standin.StandInPlayer implements it.
package org.bukkit.entity;

public interface Player extends HumanEntity {
    boolean performCommand(String command);

    Player getKiller();
}

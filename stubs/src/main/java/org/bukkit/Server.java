// Stand-in for org.bukkit.Server (Bukkit 1.8.8 API); standin.StandInServer implements it.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Player getPlayerExact(String name);

    int broadcastMessage(String message);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    BukkitScheduler getScheduler();

    PluginManager getPluginManager();
}

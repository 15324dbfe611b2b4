// Stand-in for org.bukkit.entity.HumanEntity (Bukkit 1.8.8 API), with getHealth folded in from Damageable.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    double getHealth();
}

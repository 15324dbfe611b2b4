// Stand-in for org.bukkit.entity.HumanEntity (Bukkit 1.8.8 API), with getHealth folded in from Damageable and ProjectileSource from LivingEntity.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public interface HumanEntity extends Entity, ProjectileSource {
    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    double getHealth();
}

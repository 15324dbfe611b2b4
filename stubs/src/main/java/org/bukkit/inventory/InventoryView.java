// Stand-in for org.bukkit.inventory.InventoryView (Bukkit 1.8.8 API): what openInventory returns.
package org.bukkit.inventory;

public abstract class InventoryView {
}

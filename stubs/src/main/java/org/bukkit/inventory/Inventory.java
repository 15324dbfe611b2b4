// Stand-in for org.bukkit.inventory.Inventory (Bukkit 1.8.8 API); standin.StandInInventory implements it.
package org.bukkit.inventory;

public interface Inventory {
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    int firstEmpty();
}

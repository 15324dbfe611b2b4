// Stand-in for org.bukkit.inventory.PlayerInventory (Bukkit 1.8.8 API): slots 36-39 hold the armour.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getHelmet();

    ItemStack getChestplate();

    ItemStack getLeggings();

    ItemStack getBoots();
}

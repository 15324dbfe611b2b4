// Stand-in for org.bukkit.event.inventory.InventoryClickEvent (Bukkit 1.8.8 API).
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final Inventory clicked;
    private final int slot;
    private final boolean left;

    public InventoryClickEvent(HumanEntity who, Inventory clicked, int slot, boolean left) {
        this.who = who;
        this.clicked = clicked;
        this.slot = slot;
        this.left = left;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    /** Reads the slot now; an empty slot gives an AIR stack. */
    public ItemStack getCurrentItem() {
        ItemStack item = clicked.getItem(slot);
        return item == null ? new ItemStack(Material.AIR, 1, (short) 0) : item;
    }

    public int getSlot() {
        return slot;
    }

    public boolean isLeftClick() {
        return left;
    }

    /**
     * Every click that is not left counts as right here; Bukkit has other click types that are
     * neither.
     */
    public boolean isRightClick() {
        return !left;
    }
}

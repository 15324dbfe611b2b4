// Stand-in server's inventories: a chest or a player's inventory (0-35 main slots, 36 boots, 37 leggings, 38 chestplate, 39 helmet).
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] items;

    StandInInventory(String title, int size) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Stores a copy of the stack, as the real host does. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public ItemStack getHelmet() {
        return items[39];
    }

    public ItemStack getChestplate() {
        return items[38];
    }

    public ItemStack getLeggings() {
        return items[37];
    }

    public ItemStack getBoots() {
        return items[36];
    }
}

// Stand-in for org.bukkit.inventory.meta.ItemMeta (Bukkit 1.8.8 API).
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}

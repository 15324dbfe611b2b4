// Stand-in for org.bukkit.Material (Bukkit 1.8.8 API): the materials the plug-in and the console use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    GOLDEN_APPLE, SKULL_ITEM, STAINED_GLASS_PANE
}

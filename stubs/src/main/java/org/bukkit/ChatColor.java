// Stand-in for org.bukkit.ChatColor (Bukkit 1.8.8 API): hands on to bungee's ChatColor.
package org.bukkit;

public enum ChatColor {
    ;

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }
}

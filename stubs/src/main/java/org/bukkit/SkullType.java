// Stand-in for org.bukkit.SkullType (Bukkit 1.8.8 API): the ordinal is the skull's data value.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}

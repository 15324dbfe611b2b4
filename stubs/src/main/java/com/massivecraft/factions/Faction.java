// Stand-in for com.massivecraft.factions.Faction (Factions API).
package com.massivecraft.factions;

public interface Faction {
    boolean isWilderness();
}

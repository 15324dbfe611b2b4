// Stand-in for com.massivecraft.factions.Board (Factions API): claimed chunks and their faction; every other chunk is the wilderness.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

public abstract class Board {
    private static final Board INSTANCE = new Board() {
    };
    private static final Faction WILDERNESS = () -> true;

    private final Map<FLocation, Faction> claims = new HashMap<FLocation, Faction>();

    public static Board getInstance() {
        return INSTANCE;
    }

    public Faction getFactionAt(FLocation location) {
        Faction faction = claims.get(location);
        return faction == null ? WILDERNESS : faction;
    }

    public void setFactionAt(Faction faction, FLocation location) {
        claims.put(location, faction);
    }
}

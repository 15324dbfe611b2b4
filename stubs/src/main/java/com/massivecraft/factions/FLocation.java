// Stand-in for com.massivecraft.factions.FLocation (Factions API): the chunk holding a location.
package com.massivecraft.factions;

import org.bukkit.Location;

public class FLocation {
    private final int x;
    private final int z;

    public FLocation(Location location) {
        x = location.getBlockX() >> 4;
        z = location.getBlockZ() >> 4;
    }

    /**
     * Only chunk coordinates; Factions' FLocation also compares world names.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FLocation && ((FLocation) o).x == x && ((FLocation) o).z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }
}

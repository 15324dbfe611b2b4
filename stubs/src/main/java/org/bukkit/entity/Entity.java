// Stand-in for org.bukkit.entity.Entity (Bukkit 1.8.8 API).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    Location getLocation();

    boolean teleport(Location location);
}

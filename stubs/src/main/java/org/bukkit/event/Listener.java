// Stand-in for org.bukkit.event.Listener (Bukkit 1.8.8 API): marks a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}

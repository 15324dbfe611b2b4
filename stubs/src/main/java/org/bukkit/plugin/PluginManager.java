// Stand-in for org.bukkit.plugin.PluginManager (Bukkit 1.8.8 API); standin.StandInServer implements it.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}

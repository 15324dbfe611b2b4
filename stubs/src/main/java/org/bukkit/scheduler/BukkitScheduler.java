// Stand-in for org.bukkit.scheduler.BukkitScheduler (Bukkit 1.8.8 API); standin.StandInServer implements it.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay);
}

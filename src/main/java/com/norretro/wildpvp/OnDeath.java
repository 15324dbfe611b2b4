/*
 * Ends a duel when one queued player kills another: both names leave PvP.pvpers and the result is
 * broadcast.
 */
package com.norretro.wildpvp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OnDeath implements Listener {



    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player p = event.getEntity();
        String name = p.getName();
        Player killer = p.getKiller();

        // getKiller returns null when no player caused the death; instanceof is false for null, so
        // those deaths return here.
        if (!(killer instanceof Player)) {
            return;
        } else {
            String kname = killer.getName();

            if (!PvP.pvpers.contains(name)) {
                return;
            } else if (PvP.pvpers.contains(name) && PvP.pvpers.contains(kname)) {
                PvP.pvpers.remove(name);
                p.sendMessage(ChatColor.RED + "You have been defeated by " + kname);
                PvP.pvpers.remove(kname);
                killer.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "(!)" + ChatColor.RESET + ChatColor.GREEN + "You have defeated " + name);
                Bukkit.getServer().broadcastMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "> " + ChatColor.RESET + ChatColor.GREEN + kname + ChatColor.GRAY + " has defeated " + ChatColor.RED + name + ChatColor.GRAY + " in a 1v1 duel. ");
            }


        }

    }
}

/*
 * Answers /pvpcheck by telling a player whether their name is in the shared PvP.pvpers collection,
 * which holds both waiting and dueling players.
 */
package com.norretro.wildpvp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Check  implements CommandExecutor, Listener {

    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // Console and other non-player senders get true, so Bukkit prints no usage text for them.
        if(!(s instanceof Player)) {
            return true;
        }
        Player p = (Player)s;
        String pname = p.getName();
        String notpvper = ChatColor.RED + "You are not in the waiting list for 1v1 pvps!";
        String pvper = ChatColor.BLUE + "You are waiting for a player to 1v1 you. You may not pvp other players during this time";

        if(label.equalsIgnoreCase("pvpcheck")) {
            if(!PvP.pvpers.contains(pname)) {
                p.sendMessage(notpvper);
                return true;
            } else if(PvP.pvpers.contains(pname)) {
                p.sendMessage(pvper);
                return true;
            }
        }
        // Returning false for any other label makes Bukkit show the command's usage message.
        return false;
    }
}

/*
 * Teleports a player sender to the current location of the online player named in the first
 * argument. It does nothing, without a message, when the argument is missing, the sender is not a
 * player, or no online player has exactly that name.
 */
package com.norretro.wildpvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Tpe implements Listener, CommandExecutor {
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		//Teleport the sender to the named player, if online
		if(label.equalsIgnoreCase("tpe")) {
			if(args.length == 0) {
				return true;
			}
			
			if(!(sender instanceof Player)) {
				return true;
			}
			final Player player = (Player) sender;
			Player target = Bukkit.getServer().getPlayerExact(args[0]);
			if(target == null) {
				return true;
			}
			
			player.teleport(target.getLocation());
			return true;
		}
		// Returning false for any other label makes Bukkit send the command's usage message.
		return false;
	}
}

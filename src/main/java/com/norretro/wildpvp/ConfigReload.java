/*
 * Runs the config reload command: after the permission check it makes the plugin read config.yml
 * again, then rebuilds three static message strings on Main from it, turning each & colour code
 * into the section-sign form chat uses.
 */
package com.norretro.wildpvp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ConfigReload implements CommandExecutor {

	Main plugin;
	public ConfigReload(Main instance){
		plugin = instance;
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		//Only senders with wildpvp.reload may reload config.yml
		if(!sender.hasPermission("wildpvp.reload")) {
			sender.sendMessage(ChatColor.RED + "You are not allowed to perform this command.");
			// Returning true, even on refusal, keeps Bukkit from also sending the command's usage
			// text.
			return true;
		}

		//Read config.yml again, and the strings Main read from it in onEnable
		plugin.reloadConfig();
		Main.nullplayer = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("null_player"));
		Main.name = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("queue_name"));
		Main.join = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join_message"));
		sender.sendMessage(ChatColor.GREEN + "WildPvP config reloaded.");
		return true;
	}
}

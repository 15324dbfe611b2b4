package com.norretro.wildpvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PvP implements Listener, CommandExecutor {
	
	public static List<String>pvpers = new ArrayList<String>();
	public static Inventory inv = Bukkit.getServer().createInventory(null, 9, ChatColor.DARK_GRAY + "Wild PvP Queue");

	public static ItemStack ighead = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
	public static ItemStack instructions = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
	public static SkullMeta meta = (SkullMeta) ighead.getItemMeta();
	
	public static HashMap<String, Boolean> ingrace = new HashMap<String, Boolean>();
	
    Main plugin;
	public PvP(Main instance){
		plugin = instance;
	}
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		//Don't allow console to perform this command
		if(!(sender instanceof Player)) {
			return true;
		}
		
		if(sender instanceof Player) {
			final Player player = (Player) sender;
			//When calling /pvp
			if(label.equalsIgnoreCase("pvp")) {				
				//Grab and modify all specified values in config.yml pertaining to the item
				ItemMeta m = instructions.getItemMeta();
				m.setDisplayName(Main.name);
				List<String> lore = new ArrayList<String>();
				for(String line: plugin.getConfig().getStringList("pvp_instructions")) {
					lore.add(ChatColor.translateAlternateColorCodes('&', line));
				}
				m.setLore(lore);
				instructions.setItemMeta(m);
				
				//Set the inventory slot
				inv.setItem(8, instructions);
				
				//Check if the player can perform the /pvp command and stop
				if(!player.hasPermission("wildpvp.pvp")) {
					player.sendMessage(ChatColor.RED + "You are not allowed to perform this command.");
					return true;
				}
				
				//If there are no arguments, and if the player is already queued, refuse
				if(args.length == 0) {
					if(pvpers.contains(player.getName())) {
						player.sendMessage(ChatColor.RED + "You are already in a pvp queue!");
						return true;
					}
					
					//Open the user interface
					player.openInventory(inv);
				}
			}
			
			//Accepting a duel from target. Must have an argument.
			if(args.length != 0) {
				//Grab target player
				Player target = Bukkit.getServer().getPlayerExact(args[0]);
				
				//Validate the target. If it is not valid, tell the player.
				if(target == null) {
					player.sendMessage(Main.nullplayer);
					return true;
				}
				if(!pvpers.contains(target.getName())) {
					player.sendMessage(ChatColor.RED + "That player is not in a pvp queue!");
					return true;
				}
				
				pvpers.add(player.getName());
				player.teleport(target.getLocation());
				player.sendMessage(ChatColor.GOLD + "You are now in a duel against " + ChatColor.GRAY + target.getName());
				return true;
			}

		}
		
		return true;
	}
	public void addToPvper(final CommandSender sender) {
		final Player player = (Player) sender;
		final String name = player.getName();
		
		player.sendMessage(Main.join);
		pvpers.add(name);
	}

}

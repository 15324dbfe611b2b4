/*
 * Handles the pvpexit command. It scans the nine slots of the shared PvP.inv queue inventory for
 * an item whose display name equals the sender's name, clears each such slot and removes the name
 * from PvP.pvpers. All nine slots are read once before any is cleared, and every slot is checked.
 * A name found in several slots is removed from each, with one message per match. Non-player
 * senders and other labels fall through with no effect.
 */
package com.norretro.wildpvp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class Remove implements CommandExecutor, Listener {
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		//Ensure that console cannot perform this command
		if(sender instanceof Player) {
			final Player player = (Player) sender;
			// The name is compared with equals, so it must match the display name exactly,
			// including case and any color codes in the item name. A display name with a color
			// prefix before the player name would not match.
			String name = player.getName();
			
			//Checks every queue slot to see if it holds an item named after the player. If so, remove it from pvpers and the inventory
			ItemStack item = PvP.inv.getItem(0);
			ItemStack item1 = PvP.inv.getItem(1);
			ItemStack item2 = PvP.inv.getItem(2);
			ItemStack item3 = PvP.inv.getItem(3);
			ItemStack item4 = PvP.inv.getItem(4);
			ItemStack item5 = PvP.inv.getItem(5);
			ItemStack item6 = PvP.inv.getItem(6);
			ItemStack item7 = PvP.inv.getItem(7);
			// Slot 8 is read too, although /pvp places the instructions pane there; that slot only
			// matches if the pane's display name equals the sender's name.
			ItemStack item8 = PvP.inv.getItem(8);
			
			//Get the player's name and check if any slot has the player's name in it.
			if(label.equalsIgnoreCase("pvpexit")) {
				// The nesting means getItemMeta is reached only for a non-null item that has meta
				// with a display name, so an empty slot or an unnamed item is skipped without
				// error.
				if(item != null) {
					if(item.hasItemMeta()) {
						if(item.getItemMeta().hasDisplayName()) {
							if(item.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(0, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								// List.remove(Object) removes only the first matching entry, so
								// each matched slot takes out one occurrence of the name. If no
								// slot matches, pvpers is left unchanged and the sender gets no
								// message.
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item1 != null) {
					if(item1.hasItemMeta()) {
						if(item1.getItemMeta().hasDisplayName()) {
							if(item1.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(1, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item2 != null) {
					if(item2.hasItemMeta()) {
						if(item2.getItemMeta().hasDisplayName()) {
							if(item2.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(2, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item3 != null) {
					if(item3.hasItemMeta()) {
						if(item3.getItemMeta().hasDisplayName()) {
							if(item3.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(3, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item4 != null) {
					if(item4.hasItemMeta()) {
						if(item4.getItemMeta().hasDisplayName()) {
							if(item4.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(4, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item5 != null) {
					if(item5.hasItemMeta()) {
						if(item5.getItemMeta().hasDisplayName()) {
							if(item5.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(5, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item6 != null) {
					if(item6.hasItemMeta()) {
						if(item6.getItemMeta().hasDisplayName()) {
							if(item6.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(6, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item7 != null) {
					if(item7.hasItemMeta()) {
						if(item7.getItemMeta().hasDisplayName()) {
							if(item7.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(7, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
				if(item8 != null) {
					if(item8.hasItemMeta()) {
						if(item8.getItemMeta().hasDisplayName()) {
							if(item8.getItemMeta().getDisplayName().equals(name)) {
								PvP.inv.setItem(8, null);
								player.sendMessage(ChatColor.RED + "You have been removed from the queue.");
								PvP.pvpers.remove(name);
							}
						}
					}
				}
			}
		}
		// Always returns true, so Bukkit never shows usage text, even when nothing was removed.
		return true;
	}

}

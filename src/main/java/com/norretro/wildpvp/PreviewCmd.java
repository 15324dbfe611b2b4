/*
 * Handles the inventorypreview command: it finds an online player by exact name and shows the
 * sender a 45-slot inventory with no owner, titled with that player's name. The inventory is
 * filled from the target's slots 0 to 36 and then the four armor pieces. Validation runs first
 * (missing argument, unknown player, non-player sender), and each failure ends the command early.
 * All reads from the target finish before any slot of the preview is written. The same Inventory
 * object is opened for the sender many times while it is being filled, so the sender ends with
 * that one view.
 */
package com.norretro.wildpvp;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PreviewCmd implements Listener, CommandExecutor {
	
	/**
	 * Returns true on every path, including labels other than inventorypreview, so Bukkit never
	 * falls back to the command's usage text.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		
		//Preview another player's inventory
		if(label.equalsIgnoreCase("inventorypreview")) {
			// Without an argument there is no name to look up, and args[0] below would throw
			// ArrayIndexOutOfBoundsException.
			if(args.length == 0) {
				sender.sendMessage(ChatColor.GRAY + "Please specify a player!");
				return true;
			}
			
			// getPlayerExact matches only the full name of a player who is online, so a partial
			// name such as the first few letters yields null rather than a guess.
			Player target = Bukkit.getServer().getPlayerExact(args[0]);
			
			if(target == null) {
				// Offline players and names that never joined both give null here, so one message
				// covers both cases.
				sender.sendMessage(ChatColor.GRAY + "That player is not online or does not exist!");
				return true;
			}
			
			// Console and other non-player senders pass the two checks above and can receive their
			// messages, but they stop here without a message because they have no inventory view
			// to open.
			if(!(sender instanceof Player)) {
				return true;
			}
			// From here on the sender is a Player and is the only one shown the preview; this
			// method calls no setter on the target's inventory.
			Player player = (Player) sender;
			
			// Armor pieces are read apart from the numbered slots and placed at the end in the
			// same order they are read here: helmet to 37, boots to 38, leggings to 39, chestplate
			// to 40.
			ItemStack helm = target.getInventory().getHelmet();
			ItemStack boots = target.getInventory().getBoots();
			ItemStack pants = target.getInventory().getLeggings();
			ItemStack chest = target.getInventory().getChestplate();
			
			// Slots 0 to 36 of the target are read by index and later written to the same index of
			// the preview, so item17 ends up in preview slot 17. A null result here means the slot
			// is empty.
			ItemStack item = target.getInventory().getItem(0);
			ItemStack item1 = target.getInventory().getItem(1);
			ItemStack item2 = target.getInventory().getItem(2);
			ItemStack item3 = target.getInventory().getItem(3);
			ItemStack item4 = target.getInventory().getItem(4);
			ItemStack item5 = target.getInventory().getItem(5);
			ItemStack item6 = target.getInventory().getItem(6);
			ItemStack item7 = target.getInventory().getItem(7);
			ItemStack item8 = target.getInventory().getItem(8);
			ItemStack item9 = target.getInventory().getItem(9);
			ItemStack item10 = target.getInventory().getItem(10);
			ItemStack item11 = target.getInventory().getItem(11);
			ItemStack item12 = target.getInventory().getItem(12);
			ItemStack item13 = target.getInventory().getItem(13);
			ItemStack item14 = target.getInventory().getItem(14);
			ItemStack item15 = target.getInventory().getItem(15);
			ItemStack item16 = target.getInventory().getItem(16);
			ItemStack item17 = target.getInventory().getItem(17);
			ItemStack item18 = target.getInventory().getItem(18);
			ItemStack item19 = target.getInventory().getItem(19);
			ItemStack item20 = target.getInventory().getItem(20);
			ItemStack item21 = target.getInventory().getItem(21);
			ItemStack item22 = target.getInventory().getItem(22);
			ItemStack item23 = target.getInventory().getItem(23);
			ItemStack item24 = target.getInventory().getItem(24);
			ItemStack item25 = target.getInventory().getItem(25);
			ItemStack item26 = target.getInventory().getItem(26);
			ItemStack item27 = target.getInventory().getItem(27);
			ItemStack item28 = target.getInventory().getItem(28);
			ItemStack item29 = target.getInventory().getItem(29);
			ItemStack item30 = target.getInventory().getItem(30);
			ItemStack item31 = target.getInventory().getItem(31);
			ItemStack item32 = target.getInventory().getItem(32);
			ItemStack item33 = target.getInventory().getItem(33);
			ItemStack item34 = target.getInventory().getItem(34);
			ItemStack item35 = target.getInventory().getItem(35);
			ItemStack item36 = target.getInventory().getItem(36);
			
			//Build a virtual copy of the target player's inventory without an owner.
			Inventory inventory = Bukkit.createInventory(null, 45, target.getName());
			
			// Each slot index gets a pair of checks. A null source clears the preview slot, which
			// in this freshly created inventory is already empty, and a non-null source is placed
			// there. The pairs differ in whether openInventory comes before or after setItem.
			// Because the same Inventory object is opened each time, items set after an open still
			// land in the inventory the sender has open.
			if(item == null) {
				player.openInventory(inventory);
				inventory.setItem(0, null);
			}
			if(item != null) {
				inventory.setItem(0, item);
				player.openInventory(inventory);
			}
			
			// Slot 1 repeats the slot 0 pattern and opens the inventory again in both branches.
			if(item1 == null) {
				player.openInventory(inventory);
				inventory.setItem(1, null);
			}
			if(item1 != null) {
				inventory.setItem(1, item1);
				player.openInventory(inventory);
			}
			
			// In this pair the null case only clears slot 2 and does not call openInventory; the
			// view opened for slot 0 stays in use.
			if(item2 == null) {
				inventory.setItem(2, null);
			}
			if(item2 != null) {
				inventory.setItem(2, item2);
				player.openInventory(inventory);
			}
			
			if(item3 == null) {
				player.openInventory(inventory);
				inventory.setItem(3, null);
			}
			if(item3 != null) {
				inventory.setItem(3, item3);
				player.openInventory(inventory);
			}
			
			if(item4 == null) {
				player.openInventory(inventory);
				inventory.setItem(4, null);
			}
			if(item4 != null) {
				inventory.setItem(4, item4);
				player.openInventory(inventory);
			}
			
			if(item5 == null) {
				player.openInventory(inventory);
				inventory.setItem(5, null);
			}
			if(item5 != null) {
				inventory.setItem(5, item5);
				player.openInventory(inventory);
			}
			
			// From here on the null cases clear the slot before opening, the reverse of slots 0 to
			// 5. The result is the same, because clearing an empty slot changes nothing.
			if(item6 == null) {
				inventory.setItem(6, null);
				player.openInventory(inventory);
			}
			if(item6 != null) {
				inventory.setItem(6, item6);
				player.openInventory(inventory);
			}
			
			if(item7 == null) {
				inventory.setItem(7, null);
				player.openInventory(inventory);
			}
			if(item7 != null) {
				inventory.setItem(7, item7);
				player.openInventory(inventory);
			}
			
			if(item8 == null) {
				inventory.setItem(8, null);
				player.openInventory(inventory);
			}
			if(item8 != null) {
				inventory.setItem(8, item8);
				player.openInventory(inventory);
			}
			
			if(item9 == null) {
				inventory.setItem(9, null);
				player.openInventory(inventory);
			}
			if(item9 != null) {
				inventory.setItem(9, item9);
				player.openInventory(inventory);
			}
			
			if(item10 == null) {
				inventory.setItem(10, null);
				player.openInventory(inventory);
			}
			if(item10 != null) {
				inventory.setItem(10, item10);
				player.openInventory(inventory);
			}
			
			if(item11 == null) {
				inventory.setItem(11, null);
				player.openInventory(inventory);
			}
			if(item11 != null) {
				inventory.setItem(11, item11);
				player.openInventory(inventory);
			}
			
			if(item12 == null) {
				inventory.setItem(12, null);
				player.openInventory(inventory);
			}
			if(item12 != null) {
				inventory.setItem(12, item12);
				player.openInventory(inventory);
			}
			
			if(item13 == null) {
				inventory.setItem(13, null);
				player.openInventory(inventory);
			}
			if(item13 != null) {
				inventory.setItem(13, item13);
				player.openInventory(inventory);
			}
			
			if(item14 == null) {
				inventory.setItem(14, null);
				player.openInventory(inventory);
			}
			if(item14 != null) {
				inventory.setItem(14, item14);
				player.openInventory(inventory);
			}
			
			if(item15 == null) {
				inventory.setItem(15, null);
				player.openInventory(inventory);
			}
			if(item15 != null) {
				inventory.setItem(15, item15);
				player.openInventory(inventory);
			}
			
			if(item16 == null) {
				inventory.setItem(16, null);
				player.openInventory(inventory);
			}
			if(item16 != null) {
				inventory.setItem(16, item16);
				player.openInventory(inventory);
			}
			
			if(item17 == null) {
				inventory.setItem(17, null);
				player.openInventory(inventory);
			}
			if(item17 != null) {
				inventory.setItem(17, item17);
				player.openInventory(inventory);
			}
			
			if(item18 == null) {
				inventory.setItem(18, null);
				player.openInventory(inventory);
			}
			if(item18 != null) {
				inventory.setItem(18, item18);
				player.openInventory(inventory);
			}
			
			if(item19 == null) {
				inventory.setItem(19, null);
				player.openInventory(inventory);
			}
			if(item19 != null) {
				inventory.setItem(19, item19);
				player.openInventory(inventory);
			}
			
			if(item20 == null) {
				inventory.setItem(20, null);
				player.openInventory(inventory);
			}
			if(item20 != null) {
				inventory.setItem(20, item20);
				player.openInventory(inventory);
			}
			
			if(item21 == null) {
				inventory.setItem(21, null);
				player.openInventory(inventory);
			}
			if(item21 != null) {
				inventory.setItem(21, item21);
				player.openInventory(inventory);
			}
			
			if(item22 == null) {
				inventory.setItem(22, null);
				player.openInventory(inventory);
			}
			if(item22 != null) {
				inventory.setItem(22, item22);
				player.openInventory(inventory);
			}
			
			if(item23 == null) {
				inventory.setItem(23, null);
				player.openInventory(inventory);
			}
			if(item23 != null) {
				inventory.setItem(23, item23);
				player.openInventory(inventory);
			}
			
			if(item24 == null) {
				inventory.setItem(24, null);
				player.openInventory(inventory);
			}
			if(item24 != null) {
				inventory.setItem(24, item24);
				player.openInventory(inventory);
			}
			
			if(item25 == null) {
				inventory.setItem(25, null);
				player.openInventory(inventory);
			}
			if(item25 != null) {
				inventory.setItem(25, item25);
				player.openInventory(inventory);
			}
			
			if(item26 == null) {
				inventory.setItem(26, null);
				player.openInventory(inventory);
			}
			if(item26 != null) {
				inventory.setItem(26, item26);
				player.openInventory(inventory);
			}
			
			if(item27 == null) {
				inventory.setItem(27, null);
				player.openInventory(inventory);
			}
			if(item27 != null) {
				inventory.setItem(27, item27);
				player.openInventory(inventory);
			}
			
			if(item28 == null) {
				inventory.setItem(28, null);
				player.openInventory(inventory);
			}
			if(item28 != null) {
				inventory.setItem(28, item28);
				player.openInventory(inventory);
			}
			
			if(item29 == null) {
				inventory.setItem(29, null);
				player.openInventory(inventory);
			}
			if(item29 != null) {
				inventory.setItem(29, item29);
				player.openInventory(inventory);
			}
			
			if(item30 == null) {
				inventory.setItem(30, null);
				player.openInventory(inventory);
			}
			if(item30 != null) {
				inventory.setItem(30, item30);
				player.openInventory(inventory);
			}
			
			if(item31 == null) {
				inventory.setItem(31, null);
				player.openInventory(inventory);
			}
			if(item31 != null) {
				inventory.setItem(31, item31);
				player.openInventory(inventory);
			}
			
			if(item32 == null) {
				inventory.setItem(32, null);
				player.openInventory(inventory);
			}
			if(item32 != null) {
				inventory.setItem(32, item32);
				player.openInventory(inventory);
			}
			
			if(item33 == null) {
				inventory.setItem(33, null);
				player.openInventory(inventory);
			}
			if(item33 != null) {
				inventory.setItem(33, item33);
				player.openInventory(inventory);
			}
			
			if(item34 == null) {
				inventory.setItem(34, null);
				player.openInventory(inventory);
			}
			if(item34 != null) {
				inventory.setItem(34, item34);
				player.openInventory(inventory);
			}
			
			if(item35 == null) {
				inventory.setItem(35, null);
				player.openInventory(inventory);
			}
			if(item35 != null) {
				inventory.setItem(35, item35);
				player.openInventory(inventory);
			}
			
			// Slot 36 is the last numbered slot copied. Only slots 0 to 40 of the 45-slot preview
			// are written, so slots 41 to 44 always stay empty.
			if(item36 == null) {
				inventory.setItem(36, null);
				player.openInventory(inventory);
			}
			if(item36 != null) {
				inventory.setItem(36, item36);
				player.openInventory(inventory);
			}
			// The helmet goes to slot 37, directly after the numbered slots, and boots, leggings
			// and chestplate follow in 38 to 40.
			if(helm == null) {
				inventory.setItem(37, null);
				player.openInventory(inventory);
			}
			if(helm != null) {
				inventory.setItem(37, helm);
				player.openInventory(inventory);
			}
			if(boots == null) {
				inventory.setItem(38, null);
				player.openInventory(inventory);
			}
			if(boots != null) {
				inventory.setItem(38, boots);
				player.openInventory(inventory);
			}
			if(pants == null) {
				inventory.setItem(39, null);
				player.openInventory(inventory);
			}
			if(pants != null) {
				inventory.setItem(39, pants);
				player.openInventory(inventory);
			}
			if(chest == null) {
				inventory.setItem(40, null);
				player.openInventory(inventory);
			}
			// This pair places the chestplate without a following openInventory; the sender
			// already has this same Inventory object open from the earlier pairs.
			if(chest != null) {
				inventory.setItem(40, chest);
			}
		}
		return true;
	}

}

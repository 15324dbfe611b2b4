/*
 * Handles clicks in the "Wild PvP Queue" menu, the shared PvP.inv, where waiting players appear as
 * named heads. Clicking the item named Main.name queues the clicker: they must stand in Factions
 * wilderness and the menu needs a free slot. Left-clicking another head accepts that duel: the
 * clicker joins PvP.pvpers, runs tpe with the head's name, gets a 100-tick grace entry in
 * PvP.ingrace, and the head is cleared. Right-clicking a head runs inventorypreview for that name.
 */
package com.norretro.wildpvp;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryView implements Listener {
    Main plugin;

    public InventoryView(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event){


        // Read before the Player check; it becomes the lore's HP line when the clicker creates a
        // match, e.g. 20.0 at full health.
        String health = Double.toString(event.getWhoClicked().getHealth());
        ArrayList<String> lore = new ArrayList<String>();



        if(!(event.getWhoClicked() instanceof Player)){
            return;
        }

        Player p = (Player)event.getWhoClicked();

        // Clicks outside of any inventory have no clicked inventory
        if(event.getClickedInventory() == null){
            return;
        }

        // The menu is recognised only by its title, colour code included; any other inventory goes
        // straight to the size check at the end.
        if (event.getClickedInventory().getName().equals(ChatColor.DARK_GRAY + "Wild PvP Queue")) {
            if(event.isLeftClick()){
                // A head counts as a queue entry when its display name differs from Main.name;
                // that name is used as the opponent's player name.
                if(event.getCurrentItem().hasItemMeta()
                        && event.getCurrentItem().getItemMeta().hasDisplayName()
                        && !event.getCurrentItem().getItemMeta().getDisplayName().equals(Main.name)){
                    event.setCancelled(true);
                    p.closeInventory();
                    // Both duelists must be in PvP.pvpers for OnAttack to let them hit each other
                    // and for OnDeath to end the duel.
                    PvP.pvpers.add(p.getName());
                    p.performCommand("tpe " + event.getCurrentItem().getItemMeta().getDisplayName());
                    p.sendMessage(ChatColor.GRAY + "You are now in a duel against " + event.getCurrentItem().getItemMeta().getDisplayName());
                    Bukkit.getServer().broadcastMessage(ChatColor.GREEN + p.getName() + ChatColor.GRAY + " Has accepted " + ChatColor.RED + event.getCurrentItem().getItemMeta().getDisplayName() + ChatColor.GRAY +"'s duel");
                    PvP.ingrace.put(p.getName(), true);
                    p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "> " + ChatColor.RESET + ChatColor.GREEN + "you have a 5 second grace period!");


                    // End the grace period after 100 ticks (5 seconds)
                    plugin.getServer().getScheduler()
                            .scheduleAsyncDelayedTask(plugin, new Runnable() {
                                @Override
                                public void run() {
                                    // The two-argument remove deletes the entry only while it
                                    // still maps to true; until then OnAttack cancels hits
                                    // involving this player.
                                    PvP.ingrace.remove(p.getName(), true);
                                    p.sendMessage(ChatColor.RED + "Grace period has faded away!");
                                }
                            }, 100L);


                    // Clearing the slot removes the accepted entry so nobody else can accept it.
                    PvP.inv.setItem(event.getSlot(), null);


                }
            }
            // These checks also run after the left-click branch; items without a display name
            // return here, before the size-45 check.
            if(!event.getCurrentItem().hasItemMeta()){
                return;
            } else if(!event.getCurrentItem().getItemMeta().hasDisplayName()){
                return;
            } else if(event.getCurrentItem().getItemMeta().getDisplayName().equals(Main.name)){

                FLocation loc = new FLocation(p.getLocation());
                // The remove drops the clicker from PvP.pvpers even if they were queued earlier.
                if(!Board.getInstance().getFactionAt(loc).isWilderness()){
                    p.sendMessage(ChatColor.RED + "You must be in the wilderness to perform this action!");
                    PvP.pvpers.remove(p.getName());
                    event.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                // firstEmpty returns -1 when every slot is taken.
                if(PvP.inv.firstEmpty() == -1){
                    p.sendMessage(ChatColor.RED + "The pvp queue is full!");
                    event.setCancelled(true);
                    p.closeInventory();
                    return;
                }

                event.setCancelled(true);
                Bukkit.broadcastMessage(ChatColor.GRAY.toString() + ChatColor.BOLD + "> " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " has created a /pvp match." + ChatColor.RED + " Defeat them");
                PvP.pvpers.add(p.getName());
                // PvP.meta and PvP.ighead are shared by every entry and rewritten for this player
                // just before the head is placed.
                PvP.meta.setOwner(p.getName());
                PvP.meta.setDisplayName(p.getName());

                lore.add(ChatColor.GREEN.toString() + ChatColor.BOLD + "Player HP: " + ChatColor.RESET + ChatColor.GREEN.toString() + ChatColor.UNDERLINE + health);
                lore.add("");
                lore.add(ChatColor.GREEN.toString() + ChatColor.BOLD + "Nearby players: ");
                lore.add(ChatColor.GRAY.toString() + ChatColor.BOLD + "Bugged, developer working on fix");
                lore.add("");
                lore.add(ChatColor.GRAY + "Left click to accept their request");
                lore.add(ChatColor.GRAY + "Right click to view their inventory");

                PvP.meta.setLore(lore);

                PvP.ighead.setItemMeta(PvP.meta);

                PvP.inv.setItem(PvP.inv.firstEmpty(), PvP.ighead);
                p.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "(!) " + ChatColor.RESET + ChatColor.GREEN.toString() + "You have entered into the WildPvP queue!");
                p.sendMessage(ChatColor.GRAY + "Please wait for a player to join, once a player accepts you will have 5 seconds of immunity before you can fight. The player will get teleported to you. ");
                p.closeInventory();

            } else if(event.isRightClick()){
                if(!event.getCurrentItem().hasItemMeta()){
                    return;
                } else if(!event.getCurrentItem().getItemMeta().hasDisplayName()){
                    return;
                } else {

                    event.setCancelled(true);
                    p.closeInventory();
                    p.performCommand("inventorypreview " + event.getCurrentItem().getItemMeta().getDisplayName());

                }

            }


        }
        // Clicks in any 45-slot inventory are cancelled, whatever its title.
        if(event.getClickedInventory().getSize() == 45){
            event.setCancelled(true);
        }



    }
}

/*
 * Applies duel rules to player-versus-player damage, counting a projectile hit as its shooter's. A
 * player in PvP.pvpers can be hit only by another queued player, not while either has a
 * PvP.ingrace entry, and only while the attacker stands in Factions wilderness. A queued attacker
 * cannot hit unqueued players.
 */
package com.norretro.wildpvp;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class OnAttack implements Listener {


    @EventHandler
    public static void onAttack(EntityDamageByEntityEvent event){
        // A projectile's hit counts as its shooter's.
        Entity damager = event.getDamager();
        if(damager instanceof Projectile && ((Projectile)damager).getShooter() instanceof Player){
            damager = (Player)((Projectile)damager).getShooter();
        }
        // Territory is taken at the attacker's location, not the victim's.
        FLocation loc = new FLocation(damager.getLocation());
        if(!(event.getEntity() instanceof Player)){
            return;
        } else if(!(damager instanceof Player)){
            return;
        } else if(damager instanceof Player && event.getEntity() instanceof Player){
            Player victim = (Player)event.getEntity();
            Player p = (Player)damager;
            String name = victim.getName();
            String pname = p.getName();
            String waitingmsg = ChatColor.RED + "This player is waiting for a 1v1 duel. Do /pvp " + ChatColor.BLUE + name + ChatColor.RED + " to fight this player!";

            // An unqueued attacker hitting a queued player is blocked and pointed to /pvp with the
            // victim's name.
            if(PvP.pvpers.contains(name) && !PvP.pvpers.contains(pname)){
                p.sendMessage(waitingmsg);
                event.setCancelled(true);
            }
            if(PvP.pvpers.contains(name) && PvP.pvpers.contains(pname)){

                // Grace cancels the hit without returning, so the wilderness check below still
                // runs and may send its messages too.
                if(PvP.ingrace.containsKey(name) || PvP.ingrace.containsKey(pname)){
                    event.setCancelled(true);
                    p.sendMessage(ChatColor.RED + "Player in grace!");
                }

                if(!Board.getInstance().getFactionAt(loc).isWilderness()){
                    damager.sendMessage(ChatColor.RED + "You cannot attack this player in any territory that is not wilderness");
                    event.getEntity().sendMessage(ChatColor.RED + "Entering this territory in the middle of a fight is not allowed. Doing so might result in a punishment");
                    event.setCancelled(true);
                    return;
                }




            }

            if(PvP.pvpers.contains(name) && PvP.pvpers.contains(pname)){
            } else if(PvP.pvpers.contains(name) && !PvP.pvpers.contains(pname)){}
            // A queued attacker hitting an unqueued player is blocked, and the damage is also set
            // to zero.
            if(PvP.pvpers.contains(pname) && !PvP.pvpers.contains(name)){
                String inlist = ChatColor.RED + "You are waiting for a 1v1 duel, exit this mode to fight this player!" +
                        ChatColor.BLUE + " /pvpexit";
                p.sendMessage(inlist);
                event.setCancelled(true);
                event.setDamage(0);
                return;
            }


        }
    }
}

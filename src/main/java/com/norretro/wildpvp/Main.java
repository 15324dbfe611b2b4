/*
 * Loads colour-translated config strings into static fields the listeners compare against, then
 * wires six commands to executors and registers five listeners.
 */
package com.norretro.wildpvp;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static String join;
	public static String nullplayer;
	public static String instr;
	public static String lore;
	public static String name;
	public void onEnable() {

		PluginDescriptionFile pdf = this.getDescription();
		Logger l = this.getLogger();
		// Bundled defaults are merged, and the default file is written if none exists, so the
		// getString calls below find their keys.
		getConfig().options().copyDefaults(true);

		saveDefaultConfig();


		nullplayer = ChatColor.translateAlternateColorCodes('&', getConfig().getString("null_player"));
        getConfig().addDefault("null_player", nullplayer);
		// InventoryView compares item display names against this value to recognise the queue
		// item.
		name = ChatColor.translateAlternateColorCodes('&', getConfig().getString("queue_name"));
		getConfig().addDefault("queue_name", name);
		join = ChatColor.translateAlternateColorCodes('&', getConfig().getString("join_message"));

		l.info(pdf.getName() + " has been enabled, version " + pdf.getVersion());



		getCommand("pvp").setExecutor(new PvP(this));
		getCommand("pvpcheck").setExecutor(new Check());
		getCommand("pvpexit").setExecutor(new Remove());
		getCommand("inventorypreview").setExecutor(new PreviewCmd());
		getCommand("wildreload").setExecutor(new ConfigReload(this));
		getCommand("tpe").setExecutor(new Tpe());


		PluginManager pm = Bukkit.getPluginManager();
		// A separate PvP instance from the /pvp executor; state between them is shared only
		// through PvP's static fields.
		pm.registerEvents(new PvP(this), this);
		pm.registerEvents(new OnDeath(), this);
		pm.registerEvents(new OnAttack(), this);
		pm.registerEvents(new InventoryView(this), this);
		pm.registerEvents(new PreviewCmd(), this);

	}
	
	public void onDisable() {
		Logger l = this.getLogger();
		PluginDescriptionFile pdf = this.getDescription();
	getConfig().options().copyDefaults(true);
		
		l.info(pdf.getName() + " has been disabled.");
	}
}

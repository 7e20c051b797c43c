/*
 * Bootstraps the plugin: on enable it stores a static instance, runs the plugin.yml author and
 * name check, then registers the command executor and the death and join listeners. The stored
 * instance is what get() hands to other classes, such as the update checks. getUpdate lets the
 * command report either the running version or an available update to a sender.
 */
package net.dalleren.instarespawn;

import net.dalleren.instarespawn.commands.InstaRespawnCommand;
import net.dalleren.instarespawn.listeners.PlayerDeathListener;
import net.dalleren.instarespawn.listeners.PlayerJoinListener;
import net.dalleren.instarespawn.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class InstaRespawn extends JavaPlugin {

	/**
	 * Set in onEnable and cleared in onDisable, so get() returns null outside that window.
	 */
	private static InstaRespawn instance;
	
	public static InstaRespawn get() {
		return instance;
	}
	
	/**
	 * The instance is assigned first so that get() works for any code reached from here onward.
	 */
	public void onEnable() {
		//Instance & setup
		instance = this;
		checkAuthorAndName(); //Checks the name and author given in plugin.yml
		setup();
	}
	
	public void onDisable() {
		instance = null;
	}
	
	/**
	 * Player messages get a coloured [InstaRespawn] prefix, while the console overload sends the
	 * text unchanged.
	 */
	private void log(Player p, String msg) {
		p.sendMessage("§4[InstaRespawn]§c " + msg);
	}
	
	private void log(ConsoleCommandSender cs, String msg) {
		cs.sendMessage(msg);
	}
	
	/**
	 * Builds a new Updater from the stored instance on each call, so the plugin must be enabled.
	 * FAIL and NO_UPDATE both print the running version from plugin.yml, and UPDATE_AVAILABLE
	 * prints an outdated warning and the download page instead. Any other result sends nothing.
	 */
	public static void getUpdate(CommandSender sender) {
		Updater updater = new Updater(InstaRespawn.get());
		Updater.UpdateResults result = updater.checkForUpdates();
		
		if(result.getResult() == Updater.UpdateResult.FAIL) {
			sender.sendMessage("§9This server is running InstaRespawn version " + Bukkit.getPluginManager().getPlugin("InstaRespawn").getDescription().getVersion() + " by examplecreator.");
		}
		else if(result.getResult() == Updater.UpdateResult.NO_UPDATE) {
			sender.sendMessage("§9This server is running InstaRespawn version " + Bukkit.getPluginManager().getPlugin("InstaRespawn").getDescription().getVersion() + " by examplecreator.");
		}
		else if(result.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
			sender.sendMessage("§cRunning outdated version of the plugin! Please download newest!");
			sender.sendMessage("§ehttps://www.spigotmc.org/resources/instarespawn.38370/");
		}
	}
	
	/**
	 * The instarespawn command must be declared in plugin.yml, because getCommand returns null
	 * otherwise.
	 */
	public void setup() {
		getCommand("instarespawn").setExecutor(new InstaRespawnCommand());
		Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
	}
	
	//Notifies online staff and disables the plugin when the author in plugin.yml was changed;
	//the name is only checked after a failed author check
	public void checkAuthorAndName() {
		// getAuthors().toString() renders the list as text like "[a, b]", so the author check
		// passes whenever the expected name appears anywhere in that text.
		PluginDescriptionFile pdf = Bukkit.getPluginManager().getPlugin("InstaRespawn").getDescription();
    	if(!pdf.getAuthors().toString().contains("examplecreator")) {
    		for(Player p : Bukkit.getOnlinePlayers()) {
        		if(p.hasPermission("instarespawn.notify") || p.isOp()) {
    				log(p, "Error occurred whilst enabling the plugin!");
    				log(p, "Invalid author for the plugin! '" + pdf.getAuthors() + "', valid name is: examplecreator!§4 Plugin disabled.");
    				log(Bukkit.getConsoleSender(), "The plugin has invalid author in the plugin.yml! Disabling.");
    				Bukkit.getPluginManager().disablePlugin(this);
    			}
    		}
    		// contains() accepts any name holding the expected text.
    		if(!pdf.getName().contains("InstaRespawn")) {
    			for(Player p : Bukkit.getOnlinePlayers()) {
        			if(p.hasPermission("instarespawn.notify") || p.isOp()) {
    					log(p, "Error occurred whilst enabling the plugin!");
    					log(p, "Invalid name for the plugin! '" + pdf.getName() + "', valid name is: InstaRespawn!§4 Plugin disabled.");
    					log(Bukkit.getConsoleSender(), "The plugin has invalid name in the plugin.yml! Disabling.");
    					Bukkit.getPluginManager().disablePlugin(this);
    				}
    			}
    		}
    	}
	}
}

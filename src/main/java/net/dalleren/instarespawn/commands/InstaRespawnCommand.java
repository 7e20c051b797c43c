/*
 * Handles the instarespawn command. Senders without instarespawn.notify only see the running
 * version, while senders who have it get the update report from InstaRespawn.getUpdate.
 */
package net.dalleren.instarespawn.commands;

import net.dalleren.instarespawn.InstaRespawn;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InstaRespawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("instarespawn.notify")) {
			sender.sendMessage("§9This server is running InstaRespawn version " + Bukkit.getPluginManager().getPlugin("InstaRespawn").getDescription().getVersion() + " by examplecreator.");
			return true;
		} else {
			InstaRespawn.getUpdate(sender);
		}
		return false;
	}
}

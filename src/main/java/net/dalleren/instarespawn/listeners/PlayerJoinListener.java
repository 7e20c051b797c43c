/*
 * When a player with instarespawn.notify joins, runs an update check. Only if an update is
 * available does it send them the outdated warning and the download page.
 */
package net.dalleren.instarespawn.listeners;

import net.dalleren.instarespawn.InstaRespawn;
import net.dalleren.instarespawn.updater.Updater;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		if(p.hasPermission("instarespawn.notify")) {
			// A new Updater is built on each such join from the stored plugin instance. Its result
			// is checked before the handler returns, and FAIL and NO_UPDATE send nothing.
			Updater updater = new Updater(InstaRespawn.get());
			Updater.UpdateResults result = updater.checkForUpdates();
			
			if(result.getResult() == Updater.UpdateResult.FAIL) return;
			else if(result.getResult() == Updater.UpdateResult.NO_UPDATE) return;
			else if(result.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
				p.sendMessage("§cRunning outdated version of InstaRespawn! Please download newest!");
				p.sendMessage("§ehttps://www.spigotmc.org/resources/instarespawn.38370/");
			}
		}
	}
}

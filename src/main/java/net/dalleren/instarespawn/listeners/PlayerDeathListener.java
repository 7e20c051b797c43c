/*
 * On each player death, clears the player's velocity and forces an immediate respawn through the
 * Spigot API. It then sets health and food level to 20.
 */
package net.dalleren.instarespawn.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.util.Vector;

public class PlayerDeathListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player p = event.getEntity();
		if(p instanceof Player) {
			p.setVelocity(new Vector(0,0,0));
			p.spigot().respawn();
			p.setHealth(20);
			p.setFoodLevel(20);
		}
	}
}

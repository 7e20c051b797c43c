//Stand-in for the server API: its join line's words are its permissions
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;
	private boolean dead;
	private double health;
	private int food;
	private Vector velocity;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

	public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }

	public boolean isOp() { return permissions.contains("op"); }

	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public void setHealth(double health) { this.health = health; }

	public void setFoodLevel(int food) { this.food = food; }

	public void die() {
		dead = true;
		health = 0;
		food = 0;
		velocity = new Vector(0, -1, 0);
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		/**
		 * Only clears the dead flag, leaving health, food and velocity as set, unlike a real
		 * respawn, which resets the player.
		 */
		public void respawn() { dead = false; }
	}

	public String toString() { return name + (dead ? " dead" : " respawned") + " " + health + " " + food + " " + velocity; }
}

//Stand-in for the server: loads the plugin, then acts on console lines
package org.bukkit;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();
	private static final ConsoleCommandSender console = message -> System.out.println(message);
	private static final Map<String, Player> players = new LinkedHashMap<>();

	public static PluginManager getPluginManager() { return pluginManager; }

	public static Collection<Player> getOnlinePlayers() { return players.values(); }

	public static ConsoleCommandSender getConsoleSender() { return console; }

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = pluginManager.enablePlugin(new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			if(words[0].equals("join")) {
				players.put(words[1], new Player(words[1], Arrays.asList(words)));
				pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			} else if(words[0].equals("die")) {
				Player p = players.get(words[1]);
				p.die();
				pluginManager.callEvent(new PlayerDeathEvent(p));
				System.out.println(p);
			} else if(words[0].equals("reload")) {
				pluginManager.disablePlugin(plugin);
				plugin = pluginManager.enablePlugin(new PluginDescriptionFile(new FileInputStream(words[1])));
			} else if(pluginManager.getPlugin(plugin.getDescription().getName()) == plugin) {
				plugin.getCommand(words[1].substring(1)).execute(words[0].equals("console") ? console : players.get(words[0]), Arrays.copyOfRange(words, 2, words.length));
			}
		}
		//The server stops
		pluginManager.disablePlugin(plugin);
		// Clearing the static players map keeps one main call from leaking joins into the next.
		players.clear();
	}
}

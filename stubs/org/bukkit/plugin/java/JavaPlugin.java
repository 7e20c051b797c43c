//Stand-in for the server API
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private final Map<String, Command> commands = new HashMap<>();

	public abstract void onEnable();

	public abstract void onDisable();

	public void init(PluginDescriptionFile description) {
		this.description = description;
		// Executors stay null until set, whereas Bukkit defaults them to the plugin.
		description.getCommands().forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
	}

	public PluginDescriptionFile getDescription() { return description; }

	public Command getCommand(String name) { return commands.get(name); }
}

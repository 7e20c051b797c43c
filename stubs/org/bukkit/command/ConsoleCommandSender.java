//Stand-in for the server API: the console holds every permission
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {

	default boolean hasPermission(String permission) { return true; }
}

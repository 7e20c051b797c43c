//Stand-in for the server API: sends the usage when the executor returns false
package org.bukkit.command;

public class Command {

	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public void execute(CommandSender sender, String[] args) {
		if(!executor.onCommand(sender, this, name, args)) sender.sendMessage(usage.replace("<command>", name));
	}
}

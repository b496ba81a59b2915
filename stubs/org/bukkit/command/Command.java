package org.bukkit.command;

/** Stands in for Bukkit's plugin command: a command plugin.yml declares, run by the executor its plugin sets. */
public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit would refuse a disabled plugin's command.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}

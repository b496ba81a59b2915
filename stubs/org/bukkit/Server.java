package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stands in for the Minecraft server: its plugins folder, online players, console and commands. */
public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commandMap = new HashMap<>();
	private final CommandSender console = new CommandSender("console");

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		// Each new Server replaces the static one here, unlike Bukkit, which refuses to set its
		// server a second time.
		Bukkit.server = this;
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Map<String, Command> getCommandMap() {
		return commandMap;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public Player join(String name, String world, int x, int z, String... permissions) {
		Player player = new Player(name, new Location(new World(world), x, z), Set.of(permissions));
		players.add(player);
		return player;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commandMap.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}

package org.bukkit.craftbukkit;

import com.worldcretornica.plotme_core.PlotMeCoreManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts the stand-in server: plugins folder ./plugins, the PlotMe stand-in with the plot world "plotworld",
 * PlotMeChat loaded by its plugin.yml. Arguments: players as name@world,x,z[,permission...].
 * Standard input: "<player> <text>" (text starting with / is a command, else chat) or "console <command>".
 */
public class Main {
	/**
	 * CraftBukkit's Main takes server options; these arguments are players.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		PlotMeCoreManager.getInstance().addPlotWorld("plotworld", 32, 7);
		server.getPluginManager().enablePlugin(new JavaPlugin(), Map.of("name", "PlotMe"));
		server.getPluginManager().loadPlugin("plugin.yml");
		Map<String, CommandSender> senders = new HashMap<>(Map.of("console", server.getConsoleSender()));
		for (String arg : args) {
			String[] words = arg.split("[@,]");
			senders.put(words[0], server.join(words[0], words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]),
					Arrays.copyOfRange(words, 4, words.length)));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			CommandSender sender = senders.get(words[0]);
			if (sender == null || words.length < 2)
				continue;
			if (sender instanceof Player player && !words[1].startsWith("/"))
				player.chat(words[1]);
			else
				server.dispatchCommand(sender, words[1].replaceFirst("^/", ""));
		}
		server.getPluginManager().disablePlugins();
	}
}

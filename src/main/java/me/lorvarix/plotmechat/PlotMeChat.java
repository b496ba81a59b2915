/*
 * Serves as the plugin's entry point and holds the static state that every other class reads. The
 * state covers the config and messages files with their parsed YAML, and the `LocalSpy` and
 * `PlotChatter` name lists. `onEnable` sets the instance first, then loads config and messages,
 * checks that PlotMe is enabled, and only then registers the four commands and the chat listener.
 */
package me.lorvarix.plotmechat;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PlotMeChat extends JavaPlugin {
	
	private static PlotMeChat instance;
	
	public static File configfile;
	public static YamlConfiguration config;
	
	public static File messagesfile;
	public static YamlConfiguration messages;
	
	public static final Logger logger = Logger.getLogger("Minecraft");
	
	/**
	 * The lists are copy-on-write because `AsyncPlayerChatEvent` reads them off the main thread
	 * while the commands change them.
	 */
	public static List<String> LocalSpy = new CopyOnWriteArrayList<String>();
	public static List<String> PlotChatter = new CopyOnWriteArrayList<String>();
	
	@Override
	public void onEnable() {
		instance = this;
		ConfigYml.loadConfig();
		// Messages are loaded before the dependency check, because the warning text comes from
		// messages.yml.
		MessagesYml.loadMessages();
		if(!getServer().getPluginManager().getPlugin("PlotMe").isEnabled()) {
			logger.warning(messages.getString("DependencyNotFound"));
			getServer().getPluginManager().disablePlugin(instance);
			return;
		}
		getCommand("plotmechat").setExecutor(new PMCCommand(this));
		getCommand("local").setExecutor(new LocalCommand(this));
		getCommand("global").setExecutor(new GlobalChat(this));
		getCommand("localspy").setExecutor(new LocalSpyCommand(this));
		getServer().getPluginManager().registerEvents(new ChatL(this), this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
    public static PlotMeChat getInstance() {
        return instance;
    }

}

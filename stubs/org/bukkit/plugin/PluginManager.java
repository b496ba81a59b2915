package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stands in for Bukkit's PluginManager: loads a plugin by its plugin.yml, enables and disables plugins, hands events to listeners. */
public class PluginManager {
	private final Server server;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public JavaPlugin loadPlugin(String pluginYml) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream(pluginYml));
		return enablePlugin((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance(), yml);
	}

	public JavaPlugin enablePlugin(JavaPlugin plugin, Map<String, Object> yml) {
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin.init(server, description, new File(server.getPluginsFolder(), description.getName()));
		plugins.put(description.getName(), plugin);
		description.getCommands().forEach((name, entry) -> {
			Command command = new Command(name);
			server.getCommandMap().put(name.toLowerCase(), command);
			for (Object alias : (List<?>) entry.getOrDefault("aliases", List.of()))
				server.getCommandMap().put(alias.toString().toLowerCase(), command);
		});
		plugin.setEnabled(true);
		return plugin;
	}

	public void disablePlugin(JavaPlugin plugin) {
		// Listeners and command executors stay registered here, unlike Bukkit, which drops a
		// disabled plugin's listeners and refuses its commands.
		plugin.setEnabled(false);
	}

	public void disablePlugins() {
		plugins.values().forEach(this::disablePlugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A throwing handler stops the event here; Bukkit logs it and goes on to
						// the other handlers.
						throw new IllegalStateException(e);
					}
	}
}

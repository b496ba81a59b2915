package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stands in for Bukkit's PluginDescriptionFile: what a plugin's plugin.yml says. */
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		// A missing name gives "null" here, whereas Bukkit rejects a plugin.yml lacking name or
		// version.
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yml.get("author") != null)
			authors.add(yml.get("author").toString());
		if (yml.get("authors") instanceof List<?> more)
			more.forEach(author -> authors.add(author.toString()));
		return authors;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
	}
}

package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Stands in for Bukkit's YamlConfiguration: a YAML file read and written through snakeyaml, reached by dotted paths. */
public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private YamlConfiguration defaults;
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Bukkit stays silent only for a missing file and logs an unreadable or invalid one at
		// severe level; this stub ignores all of them.
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			// a missing or unreadable file leaves the configuration empty
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		config.read(new InputStreamReader(stream, StandardCharsets.UTF_8));
		return config;
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			read(reader);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	private void read(Reader reader) {
		Map<String, Object> map = new Yaml().load(reader);
		values = map == null ? new LinkedHashMap<>() : map;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults && defaults != null ? defaults.values : Map.of());
		out.putAll(values);
		Files.writeString(file.toPath(), new Yaml(options).dump(out));
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
}

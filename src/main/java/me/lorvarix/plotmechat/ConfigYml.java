/*
 * Manages config.yml in the plugin data folder, keeping the `File` and its parsed
 * `YamlConfiguration` in static fields of `PlotMeChat`, where the chat listener reads them.
 * `loadConfig` must run first, because the reload and reset paths read `configfile` and `config`.
 * `resetConfig` deletes the file and calls `loadConfig` again, and that reinstalls the bundled
 * default.
 */
package me.lorvarix.plotmechat;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigYml {
	
    /**
     * Re-reads the file into the existing config object, then writes it back to disk. It does
     * nothing if the file is gone.
     */
    static void reloadConfig() {
        if (PlotMeChat.configfile.exists()) {
                try {
                        PlotMeChat.config.load(PlotMeChat.configfile);
                } catch (IOException | InvalidConfigurationException e) {
                        e.printStackTrace();
                }
                try {
                        PlotMeChat.config.save(PlotMeChat.configfile);
                } catch (IOException e) {
                        e.printStackTrace();
                }
        } 
    }
    
    static void loadConfig() {
        PlotMeChat.configfile = new File(PlotMeChat.getInstance().getDataFolder() + "/config.yml");
        // Parsing happens before the file is checked, so on a fresh install `config` starts as an
        // empty configuration.
        PlotMeChat.config = YamlConfiguration.loadConfiguration(PlotMeChat.configfile);
        if (!PlotMeChat.getInstance().getDataFolder().exists())
        	PlotMeChat.getInstance().getDataFolder().mkdir();
        if (!PlotMeChat.configfile.exists()) {
            try {
                PlotMeChat.logger.info("PlotMeChat Config file not found. Installing Config file!");
                // Copies the config.yml bundled in the jar into the data folder. The load below
                // then fills the same `config` object that other classes use.
                PlotMeChat.getInstance().saveDefaultConfig();
                PlotMeChat.logger.info("PlotMeChat Config file Installed Successfully!");
                try {
                        PlotMeChat.config.load(PlotMeChat.configfile);
                } catch (IOException | InvalidConfigurationException e) {
                        e.printStackTrace();
                }
			} catch (Exception ex) {
                PlotMeChat.logger.log(Level.SEVERE, "Error creating config file", ex);
             }
        } else
            YamlConfiguration.loadConfiguration(PlotMeChat.configfile);
    }

    /**
     * If no file exists, nothing happens, and the current in-memory config stays as it is.
     */
    static void resetConfig() {
        if (PlotMeChat.configfile.exists()) {
            PlotMeChat.configfile.delete();
            loadConfig();
        }
    }
}

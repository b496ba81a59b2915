/*
 * Manages messages.yml in the same way config.yml is handled, storing the `File` and the parsed
 * messages in static fields of `PlotMeChat` for `Methods.sendMessage` to read. Unlike the config,
 * the defaults are not copied as a file. The jar's messages.yml is attached as in-memory defaults
 * with `copyDefaults` set, and a save then writes them out. `loadMessages` must run before the
 * reload or reset paths, because those use `messagesfile`.
 */
package me.lorvarix.plotmechat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesYml {
	
    /**
     * Re-reads the file into the existing object and writes it back to disk. It does nothing if
     * the file is missing.
     */
    static void reloadMessages() {
        if (PlotMeChat.messagesfile.exists()) {
                try {
                        PlotMeChat.messages.load(PlotMeChat.messagesfile);
                } catch (IOException | InvalidConfigurationException e) {
                        e.printStackTrace();
                }
                try {
                        PlotMeChat.messages.save(PlotMeChat.messagesfile);
                } catch (IOException e) {
                        e.printStackTrace();
                }
        } 
    }
    
    static void loadMessages() {
        PlotMeChat.messagesfile = new File(PlotMeChat.getInstance().getDataFolder(), "messages.yml");
        PlotMeChat.messages = YamlConfiguration.loadConfiguration(PlotMeChat.messagesfile);
        if (!PlotMeChat.messagesfile.exists()) {
            try {
                PlotMeChat.logger.info("PlotMeChat Messages file not found. Creating Messages file!");
                // This only sets defaults in memory. The save below is the step that actually
                // creates the file, since `copyDefaults(true)` makes the saved output include
                // every default key.
                saveDefaultMessages();
                PlotMeChat.logger.info("PlotMeChat Messages file Installed Successfully!");
                try {
                        PlotMeChat.messages.save(PlotMeChat.messagesfile);
                } catch (IOException e) {
                        e.printStackTrace();
                }
                try {
                	// The file is read back into the same object, so any key from the jar is now
                	// present as a real value.
                	PlotMeChat.messages.load(PlotMeChat.messagesfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception ex) {
                PlotMeChat.logger.log(Level.SEVERE, "Error creating messages file", ex);
             }
        } else
            YamlConfiguration.loadConfiguration(PlotMeChat.messagesfile);
    }

    /**
     * `sendMessage` also calls `loadMessages` whenever the file is missing, so a deleted file is
     * rebuilt on the next message send as well.
     */
    static void resetMessages() {
        if (PlotMeChat.messagesfile.exists()) {
        	PlotMeChat.messagesfile.delete();
        	loadMessages();
        }
    }
    
    /**
     * Reads the messages.yml packaged in the plugin jar through `getResource`. The saved file then
     * takes its keys from that resource.
     */
    static void saveDefaultMessages() {
        InputStream jarStream = PlotMeChat.getInstance().getResource("messages.yml");
        YamlConfiguration jarConfig = YamlConfiguration.loadConfiguration(jarStream);
        PlotMeChat.messages.setDefaults(jarConfig);
        PlotMeChat.messages.options().copyDefaults(true);
    }

}

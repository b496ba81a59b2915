/*
 * Holds shared helpers. `sendMessage` looks up a key in messages.yml, turns '&' colour codes into
 * chat colours and sends the result to a player. The three description getters feed the
 * `/plotmechat version` output.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.api.IPlayer;

import java.util.List;

import org.bukkit.ChatColor;

public class Methods {
    static void sendMessage(IPlayer player, String message) {
    	// If messages.yml has been deleted from disk, it is rebuilt before the lookup, so the
    	// defaults come back.
    	if (!PlotMeChat.messagesfile.exists()) {
    		MessagesYml.loadMessages();
    	}
        // When a key is missing, the player gets a fixed red error, and the console logs the key
        // name and points to `/pmc resetmessages`.
        if (!PlotMeChat.messages.contains(message)) {
            player.sendMessage(ChatColor.RED + "An error has been occured check console for details.");
            PlotMeChat.logger.warning("[PlotMeChat] " + message + " is missing!");
            PlotMeChat.logger.warning("[PlotMeChat]  It is required to /pmc resetmessages");
            return;
        }
        String msg = ChatColor.translateAlternateColorCodes('&', PlotMeChat.messages.getString(message));
        player.sendMessage(msg);
    }
    
    static String getPluginName() {
    	return PlotMeChat.getInstance().getDescription().getName();
    }
    
    static List<String> getPluginAuthor() {
    	return PlotMeChat.getInstance().getDescription().getAuthors();
    }
    
    static String getPluginVersion() {
        return PlotMeChat.getInstance().getDescription().getVersion();
    }
}

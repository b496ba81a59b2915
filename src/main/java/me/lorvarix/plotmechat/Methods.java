package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.api.IPlayer;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;

public class Methods {
    static void sendMessage(IPlayer Player, String message) {
    	if (!PlotMeChat.messagesfile.exists()) {
    		MessagesYml.loadMessages();
    	}
        if (!PlotMeChat.messages.contains(message)) {
            Player.sendMessage(ChatColor.RED + "An error has been occured check console for details.");
            PlotMeChat.logger.warning("[PlotMeChat] " + message + " is missing!");
            PlotMeChat.logger.warning("[PlotMeChat]  It is required to /pmc resetmessages");
            return;
        }
        String msg = ChatColor.translateAlternateColorCodes('&', PlotMeChat.messages.getString(message));
        Player.sendMessage(msg);
    }
    
    static String getPluginName() {
    	PluginDescriptionFile desc = PlotMeChat.getInstance().getDescription();
    	String PluginName = desc.getName();
    	return PluginName;
    }
    
    static List<String> getPluginAuthor() {
    	PluginDescriptionFile desc = PlotMeChat.getInstance().getDescription();
    	List<String> author = desc.getAuthors();
    	return author;
    }
    
    static String getPluginVersion() {
        PluginDescriptionFile desc = PlotMeChat.getInstance().getDescription();
        String version = desc.getVersion();
        return version;
    }
}

/*
 * Sends the chat of players who chose local mode only to the players standing on the same plot,
 * and copies it to any online spies. The opt-in set `PlotChatter` and the spy set `LocalSpy` are
 * shared static lists in `PlotMeChat`, filled by the `/local`, `/global` and `/localspy` commands.
 * Each handled message cancels the event, so the normal server-wide broadcast does not happen.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.PlotMeCoreManager;
import com.worldcretornica.plotme_core.api.IPlayer;
import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatL implements Listener {
	
	public ChatL(PlotMeChat plotMeChat) {
		
	}

	@EventHandler
	public void Chat(AsyncPlayerChatEvent event){
		BukkitPlayer player = new BukkitPlayer(event.getPlayer());
		String message = event.getMessage();
		// Players not in local mode leave the event untouched, so their chat goes out as normal
		// global chat.
		if (!PlotMeChat.PlotChatter.contains(player.getName()))
			return;
		String id = PlotMeCoreManager.getInstance().getPlotId(player.getLocation());
		if(!PlotMeCoreManager.getInstance().isPlotWorld(player.getLocation())) {
			event.setCancelled(true);
			Methods.sendMessage(player, "NotPlotWorld");
			return;
		}
		if(!PlotMeCoreManager.getInstance().isValidId(player.getWorld(), id)) {
			event.setCancelled(true);
			Methods.sendMessage(player, "LocalNullPlot");
			return;
		}
		// A count of one means the sender is alone on the plot, so the message is cancelled with a
		// notice instead of being delivered to nobody else.
		if(PlotMeCoreManager.getInstance().getPlayersInPlot(player.getWorld(), id).size() == 1) {
		 	event.setCancelled(true);
		 	Methods.sendMessage(player, "NoPlayersInPlot");
			return;
		}
		for (IPlayer plotPlayer : PlotMeCoreManager.getInstance().getPlayersInPlot(player.getWorld(), id)){
			event.setCancelled(true);
			// The sender is one of the plot players, so they see their own line too. For example,
			// the format "&7[%world%] %username%: %message%" with world "plots", user "p1" and
			// message "hi" becomes a gray "[plots] p1: hi".
			plotPlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', 
			PlotMeChat.config.getString("PlotMeChat.Format").replaceAll("%world%", player.getWorld().getName())
			.replaceAll("%username%", player.getName()).replace("%message%", message)
			.replaceAll("%displayname%", player.getPlayer().getDisplayName())));
		}
		// Spies get the SpyFormat copy wherever they are, so a spy standing on the same plot
		// receives both lines.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			if(PlotMeChat.LocalSpy.contains(onlinePlayer.getName())) {
				onlinePlayer.sendMessage(ChatColor.translateAlternateColorCodes('&', 
				PlotMeChat.config.getString("PlotMeChat.SpyFormat").replaceAll("%world%", player.getWorld().getName())
				.replaceAll("%username%", player.getName()).replace("%message%", message)
				.replaceAll("%displayname%", player.getPlayer().getDisplayName())));
			}
		}
	}
}

/*
 * Handles `/global`: a player in local mode with no arguments is removed from `PlotChatter`, so
 * the chat listener stops redirecting their messages. Any arguments, or a non-player sender, make
 * it return false, which has Bukkit show the command's usage.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalChat implements CommandExecutor {
	
	public GlobalChat(PlotMeChat plotMeChat) {
		
	}

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		if(cs instanceof Player) {
			BukkitPlayer player = new BukkitPlayer((Player)cs);
			if (args.length == 0) {
				// Being absent from the list already means global chat, so the player is only told
				// so.
				if(PlotMeChat.PlotChatter.contains(player.getName())) {
					PlotMeChat.PlotChatter.remove(player.getName());
					Methods.sendMessage(player, "JoinedGlobal");
				} else {
					Methods.sendMessage(player, "AlreadyInGlobal");
				}
				return true;
			} 
		} else {
			cs.sendMessage("Only players can execute this command!");
		}
		return false;
	}

}

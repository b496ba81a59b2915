/*
 * Handles `/local`, the counterpart of `/global`: it adds the player's name to `PlotChatter` so
 * the chat listener sends their messages to their plot only. A name is never added twice. With
 * arguments, or from the console, it returns false and Bukkit shows the usage.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LocalCommand implements CommandExecutor {
	
	public LocalCommand(PlotMeChat plotChat){
		
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			BukkitPlayer player = new BukkitPlayer((Player)cs);
			if (args.length == 0) {
				if(PlotMeChat.PlotChatter.contains(player.getName())) {
					Methods.sendMessage(player, "AlreadyInLocal");
				} else {
					PlotMeChat.PlotChatter.add(player.getName());
					Methods.sendMessage(player, "JoinedLocal");	
				}
				return true;
			}
		} else {
			cs.sendMessage("Only players can execute this command!");
		}
		return false;
	}

}

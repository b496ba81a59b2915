/*
 * Handles `/localspy on|off`, adding or removing the player's name in `LocalSpy`, the list of
 * players who get a copy of every plot message. Only players who hold either
 * `plotmechat.localspy.use` or `plotmechat.admin` can use it. Other senders get the `ConsoleError`
 * text from messages.yml.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LocalSpyCommand implements CommandExecutor {
	
	public LocalSpyCommand(PlotMeChat plotMeChat) {
		
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player) {
			BukkitPlayer player = new BukkitPlayer((Player)cs);
		if(cmd.getName().equalsIgnoreCase("localspy")){
			// Either permission is enough. The check runs before argument parsing, so a player
			// without permission never sees the usage line.
			if(!player.hasPermission("plotmechat.localspy.use") && !player.hasPermission("plotmechat.admin")) {
				Methods.sendMessage(player, "YouDontHavePermissions");
				return true;
			}
			if(args.length == 0){
				player.sendMessage("Usage " + ChatColor.RED + "/localspy <on/off>" + ChatColor.WHITE + " Spy on local chat");
				return true;
			}
			// The arguments are matched without regard to case. An argument other than on/off
			// falls through to return false, so Bukkit prints the usage.
			if(args[0].equalsIgnoreCase("on")){
				if(!PlotMeChat.LocalSpy.contains(player.getName())){
					PlotMeChat.LocalSpy.add(player.getName());
					Methods.sendMessage(player, "LocalSpyOn");
					return true;
				}
				Methods.sendMessage(player, "LocalSpyAlreadyOn");
				return true;
			}
			if(args[0].equalsIgnoreCase("off")){
				if(PlotMeChat.LocalSpy.contains(player.getName())){
					PlotMeChat.LocalSpy.remove(player.getName());
					Methods.sendMessage(player, "LocalSpyOff");
					return true;
				}
				Methods.sendMessage(player, "LocalSpyAlreadyOff");
				return true;
			}
			}
		} else {
			cs.sendMessage(PlotMeChat.messages.getString("ConsoleError"));
		}
		return false;
		}
	}

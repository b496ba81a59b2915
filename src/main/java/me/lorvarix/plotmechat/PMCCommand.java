/*
 * Handles `/plotmechat` for players. With no arguments it prints a help block whose lines depend
 * on the sender's permissions. `version` is open to everyone. `resetconfig`, `resetmessages` and
 * `reload` need `plotmechat.admin` and call the static loaders in `ConfigYml` and `MessagesYml`.
 * Unknown subcommands return false so Bukkit shows the usage, and console senders get the
 * `ConsoleError` message.
 */
package me.lorvarix.plotmechat;

import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PMCCommand implements CommandExecutor {

	public PMCCommand(PlotMeChat plotChat) {}
	
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (cs instanceof Player) {
			BukkitPlayer player = new BukkitPlayer((Player)cs);
		if(args.length == 0){
			player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "--------------------" + ChatColor.DARK_GRAY + "[" + ChatColor.RED + ChatColor.BOLD + "PlotMe-Chat" + ChatColor.DARK_GRAY + "]" + ChatColor.STRIKETHROUGH + "--------------------");
			player.sendMessage("Usage " + ChatColor.RED + "/local" + ChatColor.WHITE + " Local chat with players in your plot");
			player.sendMessage("Usage " + ChatColor.RED + "/global" + ChatColor.WHITE + " Talk in the global chat");
			player.sendMessage("Usage " + ChatColor.RED + "/PlotMeChat version" + ChatColor.WHITE + " Display plugin description");
			// The localspy line appears for either permission, matching the check in
			// `LocalSpyCommand`. The admin lines below need `plotmechat.admin` only.
			if (player.hasPermission("plotmechat.localspy.use") || player.hasPermission("plotmechat.admin")) {
				player.sendMessage("Usage " + ChatColor.RED + "/localspy <on/off>" + ChatColor.WHITE + " Spy on local chat");
			}
			if (player.hasPermission("plotmechat.admin")) {
				player.sendMessage("Usage " + ChatColor.RED + "/PlotMeChat resetconfig" + ChatColor.WHITE + " Reset config file");
				player.sendMessage("Usage " + ChatColor.RED + "/PlotMeChat resetmessages" + ChatColor.WHITE + " Reset messages file");
				player.sendMessage("Usage " + ChatColor.RED + "/PlotMeChat reload" + ChatColor.WHITE + " Reload configurations");
			}
			player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------------------------------");
			return true;
		}
		if(args[0].equalsIgnoreCase("version")) {
			player.sendMessage(ChatColor.WHITE + "Plugin Name: " + ChatColor.RED + Methods.getPluginName());
			player.sendMessage(ChatColor.WHITE + "Version: " + ChatColor.RED + Methods.getPluginVersion());
			// The authors are a list, so they print in list form, for example "[a, b]".
			player.sendMessage(ChatColor.WHITE + "Author: " + ChatColor.RED + Methods.getPluginAuthor());
			return true;
		}
		// This check comes after `version`, so every command from here on needs admin and
		// `version` stays open to all players.
		if(!player.hasPermission("plotmechat.admin")){
			Methods.sendMessage(player, "YouDontHavePermissions");
			return true;
		}
		if (args[0].equalsIgnoreCase("resetconfig")){
			player.sendMessage(ChatColor.RED + "Performing Config file reset!");
			// The success line is sent no matter what happens: a missing file makes the reset do
			// nothing, and load errors are only logged.
			ConfigYml.resetConfig();
			player.sendMessage(ChatColor.RED + "Config file has been reset successfully!");
			return true;
		}
		if (args[0].equalsIgnoreCase("resetmessages")){
			player.sendMessage(ChatColor.RED + "Performing Messages file reset!");
			MessagesYml.resetMessages();
			player.sendMessage(ChatColor.RED + "Messages file has been reset successfully!");
			return true;
		}
		if (args[0].equalsIgnoreCase("reload")){
			// This replaces the static `config` and `messages` objects with freshly parsed ones.
			// The chat listener reads `PlotMeChat.config` on each message, so format changes take
			// effect immediately.
			ConfigYml.loadConfig();
			MessagesYml.loadMessages();
			player.sendMessage(ChatColor.RED + "Config & Messages have been reloaded successfully");
			return true;
		}
		} else {
			cs.sendMessage(PlotMeChat.messages.getString("ConsoleError"));
		}
		return false;
	}

}

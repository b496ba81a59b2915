package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/** Stands in for Bukkit's Player: a name, where the player stands and the permissions the player has. */
public class Player extends CommandSender {
	private final Location location;
	private final Set<String> permissions;

	public Player(String name, Location location, Set<String> permissions) {
		super(name);
		this.location = location;
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return getName();
	}

	public Location getLocation() {
		return location;
	}

	public boolean hasPermission(String permission) {
		// Only the listed names count here; in Bukkit an op, or a default declared in plugin.yml,
		// can also grant a permission.
		return permissions.contains(permission);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled())
			for (Player player : Bukkit.getOnlinePlayers())
				player.sendMessage("<" + getDisplayName() + "> " + message);
	}
}

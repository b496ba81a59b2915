package com.worldcretornica.plotme_core.bukkit.api;

import com.worldcretornica.plotme_core.api.IPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/** Stands in for PlotMe-Core's BukkitPlayer: a Bukkit Player wrapped for PlotMe. */
public class BukkitPlayer implements IPlayer {
	private final Player player;

	public BukkitPlayer(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public String getName() {
		return player.getName();
	}

	public Location getLocation() {
		return player.getLocation();
	}

	public World getWorld() {
		return player.getLocation().getWorld();
	}

	public boolean hasPermission(String permission) {
		return player.hasPermission(permission);
	}

	@Override
	public void sendMessage(String message) {
		player.sendMessage(message);
	}
}

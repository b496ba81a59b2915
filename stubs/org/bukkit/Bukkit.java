package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/** Stands in for Bukkit's static door to the running server. */
public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}

package com.worldcretornica.plotme_core;

import com.worldcretornica.plotme_core.api.IPlayer;
import com.worldcretornica.plotme_core.bukkit.api.BukkitPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stands in for PlotMe-Core's PlotMeCoreManager. A plot world is a grid of square plots of a plot size
 * parted by roads of a road width; the plot holding block x and z has the id "X;Z", a road has none ("").
 */
public class PlotMeCoreManager {
	private static final PlotMeCoreManager instance = new PlotMeCoreManager();
	private final Map<World, int[]> plotWorlds = new HashMap<>();

	public static PlotMeCoreManager getInstance() {
		return instance;
	}

	public void addPlotWorld(String world, int plotSize, int roadWidth) {
		plotWorlds.put(new World(world), new int[] {plotSize, roadWidth});
	}

	public boolean isPlotWorld(World world) {
		return plotWorlds.containsKey(world);
	}

	public boolean isPlotWorld(Location location) {
		return isPlotWorld(location.getWorld());
	}

	public String getPlotId(Location location) {
		int[] sizes = plotWorlds.get(location.getWorld());
		if (sizes == null)
			return "";
		String x = plot(location.getBlockX(), sizes), z = plot(location.getBlockZ(), sizes);
		return x == null || z == null ? "" : x + ";" + z;
	}

	private static String plot(int block, int[] sizes) {
		int step = sizes[0] + sizes[1];
		return Math.floorMod(block, step) < sizes[0] ? String.valueOf(Math.floorDiv(block, step)) : null;
	}

	public boolean isValidId(World world, String id) {
		return isPlotWorld(world) && id.matches("-?\\d+;-?\\d+");
	}

	public List<IPlayer> getPlayersInPlot(World world, String id) {
		List<IPlayer> players = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers())
			if (player.getLocation().getWorld().equals(world) && getPlotId(player.getLocation()).equals(id))
				players.add(new BukkitPlayer(player));
		return players;
	}
}

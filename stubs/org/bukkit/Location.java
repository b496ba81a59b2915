package org.bukkit;

/** Stands in for Bukkit's Location: a world and the block x and z in it. */
public record Location(World getWorld, int getBlockX, int getBlockZ) {
}

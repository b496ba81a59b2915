package org.bukkit;

/** Stands in for Bukkit's World: a world known by its name. */
public record World(String getName) {
}

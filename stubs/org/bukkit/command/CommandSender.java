package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Bukkit's CommandSender: what it is sent is printed with its name and kept. */
public class CommandSender {
	private final String name;
	private final List<String> received = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getReceived() {
		return received;
	}
}

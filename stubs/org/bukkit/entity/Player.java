// Stands in for the Bukkit API: the one player of the stand-in server, whose messages are printed.
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final List<String> permissions;

	public Player(List<String> permissions) {
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}
}

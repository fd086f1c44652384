// Stands in for the Bukkit API: a player, who can run a command as if typed.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean performCommand(String command);
}

/*
 * Handles chat commands from players that show help and enable, disable or restart other plugins
 * on the running server by name. Each call to onCommand checks the command name, then that
 * command's permission, then the first argument, and looks the named plugin up in the server's
 * plugin manager before acting on it. The method returns true on every path, so the server never
 * prints a usage line, and senders that are not players get no reply.
 */
package me.draranex.PlugMode;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlugMain extends JavaPlugin implements CommandExecutor {
	
	
	public void onEnable() {
		System.out.println("Has started up and is ready to be used!");
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players are handled; any other sender, such as the console, falls through to the
		// final return true with no reply.
		if(sender instanceof Player) {
			Player p = (Player)sender;
			
			//Prefix
			String prefix = ChatColor.GRAY + "[" + ChatColor.AQUA + "PM" + ChatColor.GRAY + "] ";
			//The help command.
			if(cmd.getName().equalsIgnoreCase("pm") && args.length == 0)	{
				// Prints a framed help list; /pm with any arguments matches no branch and returns
				// true silently.
				p.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "---------------------------");
				p.sendMessage(ChatColor.BLUE + "");
				p.sendMessage(ChatColor.GREEN + "/pm" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Shows this help menu");
				p.sendMessage(ChatColor.GREEN + "/refresh <plugin>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Reloads a plugin");
				p.sendMessage(ChatColor.GREEN + "/load <plugin>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Loads a plugin");
				p.sendMessage(ChatColor.GREEN + "/unload <plugin>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Unloads a plugin");
				p.sendMessage(ChatColor.BLUE + "");
				p.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH + "---------------------------");
				return true;
			}
			//Start unload command.
			if(cmd.getName().equalsIgnoreCase("unload")) {
				if(p.hasPermission("plugmode.unload")) {
					if(args.length == 0) {
						p.sendMessage(prefix + ChatColor.RED + "Please select a plugin from the list:");
						// Makes the player run the plugin-list command so they can see the exact
						// names to pass as the argument.
						p.performCommand("pl");
						return true;
					}
			
					// The name check ignores case, so "plugmode" is refused too; the command
					// cannot turn off the plugin that serves it.
					if(args[0].equalsIgnoreCase("PlugMode")) {
						p.sendMessage(prefix + ChatColor.RED + "You can not unload the plugin" + ChatColor.YELLOW + " PlugMode");
						return true;
					}
					if(args[0].equalsIgnoreCase(args[0])) {
						// getPlugin looks the name up among plugins the server has loaded; for
						// example, "/unload Foo" with no Foo installed ends here.
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) == null) {
							p.sendMessage(prefix + ChatColor.RED + "You can't unload a plugin that doesn't exist");
							return true;
						}
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) != null) {
							// The message is sent before disablePlugin runs, so it reports the
							// attempt rather than the outcome.
							p.sendMessage(prefix + ChatColor.GREEN + "Disabling the plugin: " + ChatColor.YELLOW + args[0]);
							getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
							return true;
						}
					}
				} //End permission node for unload.
				// Reached only without the permission, because every path above that holds it
				// returns; the method then ends at the final return true.
				if(!p.hasPermission("plugmode.unload")) {
					p.sendMessage(prefix + ChatColor.RED + "You do not have the permission to run this command.");
				}
				
			} //End unload command.
			//Start load command.
			if(cmd.getName().equalsIgnoreCase("load")) {
				if(p.hasPermission("plugmode.load")) {
					if(args.length == 0) {
						p.sendMessage(prefix + ChatColor.RED + "Please select a plugin from the list:");
						p.performCommand("pl");
						return true;
					}
			
					if(args[0].equalsIgnoreCase("PlugMode")) {
						p.sendMessage(prefix + ChatColor.RED + "You can not load the plugin" + ChatColor.YELLOW + " PlugMode" + ChatColor.RED + " Because it's already loaded!");
						return true;
					}
					if(args[0].equalsIgnoreCase(args[0])) {
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) == null) {
							p.sendMessage(prefix + ChatColor.RED + "You can't load a plugin that doesn't exist");
							return true;
						}
						// Load only enables a plugin the plugin manager already holds, such as one
						// turned off earlier by /unload.
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) != null) {
							p.sendMessage(prefix + ChatColor.GREEN + "Enabled the plugin: " + ChatColor.YELLOW + args[0]);
							getServer().getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
							return true;
						}
					}
				} //End permission node for load.
				if(!p.hasPermission("plugmode.load")) {
					p.sendMessage(prefix + ChatColor.RED + "You do not have the permission to run this command.");
				}
			} //End load command.
			//Start refresh command.
			if(cmd.getName().equalsIgnoreCase("refresh")) {
				// Uses its own permission node, separate from unload and load, so a player can
				// restart plugins without holding either of those.
				if(p.hasPermission("plugmode.refresh")) {
					if(args.length == 0) {
						p.sendMessage(prefix + ChatColor.RED + "Please select a plugin from the list:");
						p.performCommand("pl");
						return true;
					}
			
					if(args[0].equalsIgnoreCase("PlugMode")) {
						p.sendMessage(prefix + ChatColor.RED + "You can not reload the plugin" + ChatColor.YELLOW + " PlugMode");
						return true;
					}
					
					if(args[0].equalsIgnoreCase(args[0])) {
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) == null) {
							p.sendMessage(prefix + ChatColor.RED + "This plugin isn't loaded on the server.");
							return true;
						}
						
						if(Bukkit.getServer().getPluginManager().getPlugin(args[0]) != null) {
							p.sendMessage(prefix + ChatColor.GREEN + "Reloaded the plugin: " + ChatColor.YELLOW + args[0]);
							// Disabling before enabling the same plugin restarts it in place; both
							// calls look the plugin up by the same name.
							getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
							getServer().getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin(args[0]));
							return true;
						}
					}
				} //End permission node for refresh.
				if(!p.hasPermission("plugmode.refresh")) {
					p.sendMessage(prefix + ChatColor.RED + "You do not have the permission to run this command.");
				}
			} //End refresh command.
		} return true; //return true at the end of main command.
	}
}

// Stands in for a Bukkit server, and is not one: it loads plugin.yml's plug-in and the plain ones
// named after the first argument, then runs each input line as a command of one player who holds
// exactly the permissions in the first argument (comma-separated).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, CommandExecutor> commands = new HashMap<>();

	public static void main(String[] args) throws Exception {
		// Unlike Bukkit, where Server is an interface implemented by the server software, this
		// stub is a class whose main builds the server.
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.name = (String)yml.get("name");
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet())
			server.commands.put((String)name, plugin);
		server.load(plugin);
		for(String name : Arrays.copyOfRange(args, 1, args.length)) {
			JavaPlugin other = new JavaPlugin();
			other.name = name;
			server.load(other);
		}
		// These permissions are all the player holds; no operator status or permission defaults
		// apply.
		Player player = new Player(Arrays.asList(args[0].split(",")));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			player.performCommand(in.nextLine().replaceFirst("^/", ""));
	}

	private void load(Plugin plugin) {
		pluginManager.plugins.put(plugin.getName(), plugin);
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String name = words[0].toLowerCase();
		if(commands.containsKey(name))
			return commands.get(name).onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		if(name.equals("pl") || name.equals("plugins"))
			sender.sendMessage("Plugins: " + pluginManager.plugins.values().stream()
				.map(p -> p.getName() + (pluginManager.isPluginEnabled(p) ? "" : " (disabled)")).collect(Collectors.joining(", ")));
		else
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return true;
	}
}

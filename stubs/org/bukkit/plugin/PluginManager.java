// Stands in for the Bukkit API: the server's plug-ins, held by exact name, and which are enabled.
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PluginManager {
	public final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Set<Plugin> enabled = new HashSet<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return enabled.contains(plugin);
	}

	public void enablePlugin(Plugin plugin) {
		if(enabled.add(plugin)) {
			System.out.println("[Server] Enabling " + plugin.getName());
			plugin.onEnable();
		}
	}

	public void disablePlugin(Plugin plugin) {
		if(enabled.remove(plugin)) {
			System.out.println("[Server] Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}
}

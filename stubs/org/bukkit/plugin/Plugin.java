// Stands in for the Bukkit API: a plug-in as the server holds it.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	void onEnable();

	void onDisable();
}

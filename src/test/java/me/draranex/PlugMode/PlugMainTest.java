/*
 * Tests the plug-in whose main class plugin.yml names by running the stub server's main with a
 * permission list and the extra plug-ins Shop and Chat. Command lines are fed in through
 * System.in, and everything printed to System.out is captured. Every test but the last compares
 * that whole output with expected text, which always begins with START. The last test instead
 * calls onCommand directly with a console sender that fails on any message.
 */
package me.draranex.PlugMode;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class PlugMainTest {
	private static final String ALL = "plugmode.unload,plugmode.load,plugmode.refresh";
	/**
	 * The second line comes from PlugMode's onEnable, which the stub manager calls after printing
	 * its own enabling line.
	 */
	private static final String START = "[Server] Enabling PlugMode\nHas started up and is ready to be used!\n"
		+ "[Server] Enabling Shop\n[Server] Enabling Chat\n";

	// Starts the stand-in server beside Shop and Chat, and types the lines as its player.
	private String run(String permissions, String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The lines are joined with newlines, and main reads until input ends, so the server
		// returns after the last command.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		try {
			Server.main(new String[] {permissions, "Shop", "Chat"});
		} finally {
			// This is restored in finally, so a failing run does not leave later output captured.
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void loadingEnablesPlugMode() throws Exception {
		// With no input lines, only the start-up text appears.
		assertEquals(START, run(ALL));
	}

	@Test
	public void pmShowsHelp() throws Exception {
		String line = "---------------------------\n";
		assertEquals(START + line + "\n/pm - Shows this help menu\n/refresh <plugin> - Reloads a plugin\n"
			+ "/load <plugin> - Loads a plugin\n/unload <plugin> - Unloads a plugin\n\n" + line, run(ALL, "/pm"));
	}

	@Test
	public void unloadDisables() throws Exception {
		assertEquals(START + "[PM] Disabling the plugin: Shop\n[Server] Disabling Shop\n", run(ALL, "/unload Shop"));
	}

	@Test
	public void loadEnables() throws Exception {
		// The unload messages come first, then the load messages.
		assertEquals(START + "[PM] Disabling the plugin: Shop\n[Server] Disabling Shop\n[PM] Enabled the plugin: Shop\n"
			+ "[Server] Enabling Shop\n", run(ALL, "/unload Shop", "/load Shop"));
	}

	@Test
	public void refreshDisablesThenEnables() throws Exception {
		// The plug-in prints its reload message before the server prints the disable and enable
		// lines.
		assertEquals(START + "[PM] Reloaded the plugin: Chat\n[Server] Disabling Chat\n[Server] Enabling Chat\n",
			run(ALL, "/refresh Chat"));
	}

	@Test
	public void withoutPermissionNothingChanges() throws Exception {
		String denied = "[PM] You do not have the permission to run this command.\n";
		// The listing from /pl shows Shop without " (disabled)", which proves the denied unload
		// changed nothing.
		assertEquals(START + denied + denied + denied
			+ "Plugins: PlugMode, Shop, Chat\n", run("none", "/unload Shop", "/load Shop", "/refresh Shop", "/pl"));
	}

	@Test
	public void noArgumentPromptsAndLists() throws Exception {
		String prompt = "[PM] Please select a plugin from the list:\nPlugins: PlugMode, Shop, Chat\n";
		// All three commands print the same two-line prompt when no plug-in name is given.
		assertEquals(START + prompt + prompt + prompt, run(ALL, "/unload", "/load", "/refresh"));
	}

	@Test
	public void plugModeIsRefusedInAnyCase() throws Exception {
		// The three spellings differ only in letter case, and all are refused.
		assertEquals(START + "[PM] You can not unload the plugin PlugMode\n"
			+ "[PM] You can not load the plugin PlugMode Because it's already loaded!\n[PM] You can not reload the plugin PlugMode\n",
			run(ALL, "/unload plugmode", "/load PLUGMODE", "/refresh PlugMode"));
	}

	@Test
	public void unknownNameGetsEachError() throws Exception {
		assertEquals(START + "[PM] You can't unload a plugin that doesn't exist\n"
			+ "[PM] You can't load a plugin that doesn't exist\n[PM] This plugin isn't loaded on the server.\n",
			run(ALL, "/unload Nope", "/load Nope", "/refresh Nope"));
	}

	@Test
	public void consoleGetsNoReply() throws Exception {
		// With no commands, this run only sets Bukkit's static server so that PlugMode can be
		// fetched; its output is discarded.
		run(ALL);
		JavaPlugin plugin = (JavaPlugin)Bukkit.getPluginManager().getPlugin("PlugMode");
		// This sender holds every permission and is not a Player, so the test passes only if no
		// command sends it any reply.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				fail(message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		};
		for(String name : new String[] {"unload", "load", "refresh"})
			plugin.onCommand(console, new Command(name), name, new String[] {"Shop"});
	}
}

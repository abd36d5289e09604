// Stand-in for the server API.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	public final String usage;
	public final JavaPlugin plugin;
	/**
	 * Starts null; Bukkit's PluginCommand defaults to the plug-in itself.
	 */
	public CommandExecutor executor;

	public Command(String usage, JavaPlugin plugin) {
		this.usage = usage;
		this.plugin = plugin;
	}
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}

// Stand-in for the server API: a plug-in from its jar, data folder plugins/<name>, config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	public String name;
	public URLClassLoader jar;
	public boolean enabled;
	public final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}
	public void onDisable() {
	}
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
	public Server getServer() {
		return Bukkit.getServer();
	}
	public JavaPlugin getDescription() {
		return this;
	}
	public String getName() {
		return name;
	}
	public Logger getLogger() {
		return Logger.getLogger(name);
	}
	@Override
	public File getDataFolder() {
		return new File("plugins", name);
	}
	@Override
	public InputStream getResource(String file) {
		return jar == null ? null : jar.getResourceAsStream(file);
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		try (InputStream defaults = getResource("config.yml")) {
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		try (InputStream in = getResource("config.yml")) {
			// A missing bundled config.yml is skipped here; Bukkit's saveResource throws for it.
			if (!file.exists() && in != null) {
				getDataFolder().mkdirs();
				Files.copy(in, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

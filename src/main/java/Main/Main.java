/*
 * Plugin entry point: on enable it registers the /Bag executor and the three listeners, sets up
 * version-specific code through NMSUtil, requires a Vault economy provider, writes the default
 * config and makes sure playerbag.yml exists. The command and listeners receive this instance and
 * read config.yml through it.
 */
package Main;

import Versions.NMSUtil;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	static Main plugin;
	public static Economy econ = null;
	@Override
	public void onEnable() {
		registerCommand();
		registerEvents();
		plugin = this;
		NMSUtil.setupNMS();
		checkVault();
		saveDefaultConfig();
		// copyDefaults makes defaults attached by reloadBags appear in the file on the next save.
		BagsYML.getBags().options().copyDefaults(true);
		checkDefaultfile();
		
	}
	private void checkDefaultfile() {
		File bag = new File(getDataFolder() + File.separator + "playerbag.yml");
		if (!bag.exists()) {
			try {
				bag.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onDisable() {
	
	}
	private void registerCommand() {
		getCommand("Bag").setExecutor(new BagCommand(this));
	}
	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new Bag(this), this);
		getServer().getPluginManager().registerEvents(new BagEvent(this), this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(this), this);
	}
	private void checkVault() {
		// Without Vault or a registered economy provider the plugin disables itself.
		if(!setupEconomy()) {
			getLogger().severe(String.format("[Vault] - not found any economy, please go to download", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		else {
			getLogger().info("[Vault] - Ecomomy API was loading successful!!");
		}
	}
	
	/**
	 * Succeeds only when Vault is loaded and a provider of its Economy service is registered; that
	 * provider is kept in econ.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = 
				getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
		
	}
	public Plugin getInstance() {
		return plugin;
	}

}

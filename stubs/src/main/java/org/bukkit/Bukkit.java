// Stand-in for the server API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
	public static Server getPluginManager() {
		return server;
	}
	public static Logger getLogger() {
		return Logger.getLogger("Server");
	}
	/**
	 * Ignores holder; Bukkit also demands a size divisible by 9.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}

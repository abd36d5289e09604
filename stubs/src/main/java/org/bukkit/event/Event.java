// Stand-in for the server API.
package org.bukkit.event;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's Event has no player or inventory and requires a HandlerList.
 */
public class Event {
	private final Player player;
	private final Inventory inventory;

	protected Event(Player player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}
	public Player getPlayer() {
		return player;
	}
	public Inventory getInventory() {
		return inventory;
	}
}

// Stand-in for the server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Cannot be cancelled here, unlike Bukkit's.
 */
public class InventoryOpenEvent extends Event {
	public InventoryOpenEvent(Player player, Inventory inventory) {
		super(player, inventory);
	}
}

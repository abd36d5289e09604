// Stand-in for the server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's close event does not extend its open event.
 */
public class InventoryCloseEvent extends InventoryOpenEvent {
	public InventoryCloseEvent(Player player, Inventory inventory) {
		super(player, inventory);
	}
}

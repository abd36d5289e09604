// Stand-in for the server API.
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, SWAP_WITH_CURSOR
}

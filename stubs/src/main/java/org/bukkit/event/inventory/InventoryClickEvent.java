// Stand-in for the server API: a click in a slot, or outside at -999.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final ClickType click;
	private final ItemStack current;
	private boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, int slot, ClickType click) {
		super(player, inventory);
		this.click = click;
		ItemStack item = slot == -999 ? null : inventory.getItem(slot);
		current = item == null && slot != -999 ? new ItemStack(Material.AIR) : item;
	}
	public Player getWhoClicked() {
		return getPlayer();
	}
	public ClickType getClick() {
		return click;
	}
	public ItemStack getCurrentItem() {
		return current;
	}
	public InventoryAction getAction() {
		boolean empty = current == null || current.getType() == Material.AIR;
		// Only NOTHING or SWAP_WITH_CURSOR here; Bukkit also reports pick-up, place, shift-move
		// and hotbar actions.
		return empty && getPlayer().getItemInHand() == null ? InventoryAction.NOTHING : InventoryAction.SWAP_WITH_CURSOR;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

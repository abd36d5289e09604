// Stand-in for the server API.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}
	public String getName() {
		return title;
	}
	public int getSize() {
		return slots.length;
	}
	public ItemStack getItem(int slot) {
		return slots[slot];
	}
	public void setItem(int slot, ItemStack item) {
		// Stores this very object; Bukkit stores a copy.
		slots[slot] = ItemStack.orNull(item);
	}
}

// Stand-in for the server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}
	public static ItemStack orNull(ItemStack item) {
		return item == null || item.type == Material.AIR || item.amount < 1 ? null : item;
	}
	public Material getType() {
		return type;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public short getDurability() {
		return durability;
	}
	public void setDurability(short durability) {
		this.durability = durability;
	}
	public boolean hasItemMeta() {
		return meta.getDisplayName() != null || meta.getLore() != null;
	}
	public ItemMeta getItemMeta() {
		// Live meta, not a copy as in Bukkit, so edits apply without setItemMeta.
		return type == Material.AIR ? null : meta;
	}
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? new ItemMeta() : meta;
	}
	@Override
	public boolean equals(Object o) {
		// Durability is left out here, unlike Bukkit's equals.
		return o instanceof ItemStack && type == ((ItemStack) o).type && amount == ((ItemStack) o).amount && meta.equals(((ItemStack) o).meta);
	}
	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName());
	}
}

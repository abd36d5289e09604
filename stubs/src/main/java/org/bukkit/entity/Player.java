// Stand-in for the server API: a player, also their own inventory and spigot() target.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private ItemStack hand;
	public Inventory open;
	public boolean op;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}
	public String getName() {
		return name;
	}
	@Override
	public void sendMessage(String text) {
		server.say("[" + name + "] " + text);
	}
	@Override
	public boolean hasPermission(String permission) {
		// True for any node exactly when op is set; Bukkit checks each permission's default and
		// attachments.
		return op;
	}
	public ItemStack getItemInHand() {
		return hand;
	}
	public Player getInventory() {
		return this;
	}
	public void setItemInHand(ItemStack item) {
		hand = ItemStack.orNull(item);
	}
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		server.callEvent(new InventoryOpenEvent(this, inventory));
	}
	public void closeInventory() {
		if (open != null) {
			server.callEvent(new InventoryCloseEvent(this, open));
			open = null;
		}
	}
	public void sendTitle(String title, String subtitle, int ticksIn, int stay, int ticksOut) {
		// Shown as a chat line here, not on screen.
		sendMessage("title: " + title + " / " + subtitle);
	}
	public Player spigot() {
		return this;
	}
	public void sendMessage(ChatMessageType type, BaseComponent... text) {
		sendMessage(type + ": " + BaseComponent.toLegacyText(text));
	}
}

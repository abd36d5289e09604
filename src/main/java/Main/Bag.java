/*
 * Lets a player widen their bag by right-clicking with an item whose display name matches the
 * configured expansion name. One item is consumed, and the player's slot count in the shared bag
 * file grows by the configured amount, capped at 54. The file is then saved.
 */
package Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Bag implements Listener {
	static Main main;
	
	public Bag(Main instance) {
		main = instance;
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		String PlayerName = p.getName();
		ItemStack hand = p.getItemInHand();
		int bagSlot = BagsYML.getBags().getInt(PlayerName + ".slot");
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (hand != null && hand.hasItemMeta() && main.getConfig().getString("ExpansionItemName").equals(hand.getItemMeta().getDisplayName())) {
					// 54 is six rows of nine, the size of the bag inventory; at that count the
					// item is kept and only a message is sent.
					if (bagSlot >= 54) {
						p.sendMessage(main.getConfig().getString("ExpansionCompleted"));
						return;
					}
					if (hand.getAmount() > 1) {
						hand.setAmount(hand.getAmount() - 1);
						p.getInventory().setItemInHand(hand);
				}
					else {
						p.getInventory().setItemInHand(null);
				}
					bagSlot = Math.min(54, bagSlot + main.getConfig().getInt("addslot"));
					p.sendMessage(main.getConfig().getString("addslotlsit"));
					BagsYML.getBags().set(PlayerName + ".slot", bagSlot);
					BagsYML.saveBags();
			}
		}
	}

}

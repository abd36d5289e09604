/*
 * Keeps each player's bag contents in plugins/MoreBag/Player/<name>.yml across sessions. Opening
 * an inventory titled with the configured bag name fills it: slots below the player's count from
 * the shared bag file are emptied, the rest get the barrier placeholder, and saved items go back
 * on their indexes. Clicks on placeholders are cancelled, and closing writes every slot back to
 * the file. Click and close are matched by title only.
 */
package Main;

import com.google.common.base.Objects;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BagEvent implements Listener {
 static Main main;
 public BagEvent(Main instance) {
  main = instance;
 }
  @SuppressWarnings("deprecation")
  @EventHandler
  public void onClick(InventoryClickEvent e) {
   if (Objects.equal(e.getInventory().getName(), main.getConfig().getString("BagName"))) {
    Player p = (Player)e.getWhoClicked();
    // A click with no action and no item under it closes the bag, which fires onClose and saves
    // it.
    if (e.getAction().equals(InventoryAction.NOTHING) && e.getCurrentItem() == null) {
     p.closeInventory();
     return;
    }
    else if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
     return;
    }
    else {
   	  if (e.getCurrentItem() != null) {
   	   if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
   		return;
   	   }
   	   else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(main.getConfig().getString("Notyetopen"))) {
   	    e.setCancelled(true);
   	    return;
   	   }
   	  } 
    }
   }
   else if (Objects.equal(e.getInventory().getName(), data.player)) {
	e.setCancelled(true);
	}
  }
  @SuppressWarnings("deprecation")
  @EventHandler
  public void onClose(InventoryCloseEvent e) throws IOException {
   if (Objects.equal(e.getInventory().getName(), main.getConfig().getString("BagName"))) {
     Player p = (Player)e.getPlayer();
     String PlayerName = p.getName();
     File  file = new File("plugins/MoreBag/Player/" + PlayerName + ".yml");
	 YamlConfiguration y = YamlConfiguration.loadConfiguration(file);
     for (int i = 0; i < e.getInventory().getSize(); i++) {
       if (e.getInventory().getItem(i) != null) {
         // Slots still holding the placeholder are stored as empty; ItemStack.equals compares
         // type, amount and meta, so a barrier built from the same config values matches
         // data.item.
         if (e.getInventory().getItem(i).equals(data.item)) {
           y.set(i + ".Inventory.Data", null);
           y.set(i + ".Inventory.Item", null);
           y.set(i + ".Inventory.Amount", null);
         }
         else {
           // Type name, meta, amount and damage are kept apart, and onOpen rebuilds the stack from them.
           y.set(i + ".Inventory.Data", e.getInventory().getItem(i).getType().toString());
           y.set(i + ".Inventory.Item", e.getInventory().getItem(i).getItemMeta());
           y.set(i + ".Inventory.Amount", e.getInventory().getItem(i).getAmount());
           y.set(i + ".Inventory.Damage", e.getInventory().getItem(i).getDurability());
         }
       }
       else {
         // Empty slots clear the stored entry so a removed item does not reappear on the next
         // open.
         y.set(i + ".Inventory.Data", null);
         y.set(i + ".Inventory.Item", null);
         y.set(i + ".Inventory.Amount", null);
       }
         y.save(file);
       }
   }
  }
  @EventHandler
  public void onOpen(InventoryOpenEvent e) {
   if (Objects.equal(e.getInventory().getName(), main.getConfig().getString("BagName"))) {
    Player p = (Player)e.getPlayer();
    String PlayerName = p.getName();
    File  file = new File("plugins/MoreBag/Player/" + PlayerName + ".yml");
	YamlConfiguration y = YamlConfiguration.loadConfiguration(file);
    int bagSlot = BagsYML.getBags().getInt(PlayerName + ".slot");
    ItemStack item = new ItemStack(Material.BARRIER);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(main.getConfig().getString("Notyetopen"));
    meta.setLore(main.getConfig().getStringList("Notyetopenlist"));
    item.setItemMeta(meta);
    // With 54 slots, a count of 0 locks every slot and a count of 54 or more locks none.
    for (int s = 0; s < bagSlot; s++) {
      e.getInventory().setItem(s, new ItemStack(Material.AIR));
    }
    for (int c = bagSlot; c < e.getInventory().getSize(); c++) {
       e.getInventory().setItem(c, item);
    }
    for (int i = 0; i < e.getInventory().getSize(); i++) {
      // Entries are keyed by slot index; a slot with no Item entry keeps what the loops above set,
      // and Damage reads as 0 when never stored.
      if (y.get(i + ".Inventory.Item") != null) {
       String Data = y.getString(i + ".Inventory.Data");
       ItemMeta Item = (ItemMeta) y.get(i + ".Inventory.Item");
       int Amount = y.getInt(i + ".Inventory.Amount");
       ItemStack item1 = new ItemStack(Material.getMaterial(Data));
       item1.setItemMeta(Item);
       item1.setAmount(Amount);
       item1.setDurability((short) y.getInt(i + ".Inventory.Damage"));
       e.getInventory().setItem(i, item1);
      }
     }
    }
  }
}

/*
 * Handles /Bag for player senders. With no arguments it opens an empty six-row inventory titled
 * with the configured bag name, which BagEvent fills when it opens and writes back when it closes.
 * "reload" and "help" manage config and print usage, and "view <player>" lets holders of
 * MoreBag.Admin see another player's saved bag. Each call first rebuilds the barrier placeholder
 * and stores it in data.item, which BagEvent compares slots against when saving.
 */
package Main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BagCommand implements CommandExecutor {
	static Main main;
	static String otherplayer;
	
	public BagCommand(Main instance) {
		main = instance;
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 ItemStack item = new ItemStack(Material.BARRIER);
	     ItemMeta meta = item.getItemMeta();
	     meta.setDisplayName(main.getConfig().getString("Notyetopen"));
	     meta.setLore(main.getConfig().getStringList("Notyetopenlist"));
	     item.setItemMeta(meta);
	     data.item = item;
	     File  file = new File("plugins/MoreBag/playerbag.yml");
		 // Loaded only so the view branch can test whether the named player has an entry in
		 // playerbag.yml.
		 YamlConfiguration y = YamlConfiguration.loadConfiguration(file);
		 if (sender instanceof Player) {
			  if (args.length == 0) {
				  Player p = (Player)sender;
				  Inventory inv = Bukkit.createInventory(null, 6*9, main.getConfig().getString("BagName"));
				  p.openInventory(inv);
			  }
			  else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("help")) {
					if (args[0].equalsIgnoreCase("reload")) {
						if (sender.hasPermission("MoreBag.reload")) {
							main.reloadConfig();
							BagsYML.getBags();
							// Reload re-reads config.yml and playerbag.yml, then disables and
							// re-enables the plugin so onEnable runs again.
							BagsYML.reloadBags();
							Bukkit.getServer().getPluginManager().disablePlugin(main);
							Bukkit.getServer().getPluginManager().enablePlugin(main);
							sender.sendMessage(ChatColor.GREEN + "MoreBag reload complete!!");
						}
						else {
							sender.sendMessage(ChatColor.RED + "You are not OP !");
						}
					}
					else if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.GREEN + "/Bag - open your bag");
						sender.sendMessage(ChatColor.GREEN + "/Bag view <player> - view a player's bag");
						sender.sendMessage(ChatColor.GREEN + "/Bag reload - reload config.yml and playerbag.yml");
					}
				}
			  }
			  else if (args.length == 2) {
				  if (args[0].equalsIgnoreCase("view")) {
					  Player p = (Player)sender;
					  if (args[1] == null) {
						  return true;
					  }
					  else if (sender.hasPermission("MoreBag.Admin")) { 
						// The view inventory is titled with the player's name; BagEvent.onClick
						// cancels clicks in any inventory whose title equals data.player, so the
						// admin can look but not move items.
						if (y.contains(args[1])) {
							Inventory inv = Bukkit.createInventory(null, 6*9, args[1]);
							  p.openInventory(inv);
							  File  file1 = new File("plugins/MoreBag/Player/" + args[1] + ".yml");
							  YamlConfiguration y1 = YamlConfiguration.loadConfiguration(file1);
							  otherplayer = args[1];
							  data.player = args[1];
							  int bagSlot = BagsYML.getBags().getInt(data.player + ".slot");
							  // Slots below the target's stored count are cleared and the rest get
							  // the barrier, e.g. a count of 27 leaves slots 0-26 open and 27-53
							  // locked; saved items then overwrite their slots by index, as in
							  // BagEvent.onOpen.
							  for (int s = 0; s < bagSlot; s++) {
							      inv.setItem(s, new ItemStack(Material.AIR));
							  }
							  for (int c = bagSlot; c < inv.getSize(); c++) {
								  inv.setItem(c, item);
							  }
							  for (int i = 0; i < inv.getSize(); i++) {
								  if (y1.get(i + ".Inventory.Item") != null) {
									  String Data = y1.getString(i + ".Inventory.Data");
									  ItemMeta Item = (ItemMeta) y1.get(i + ".Inventory.Item");
									  int Amount = y1.getInt(i + ".Inventory.Amount");
									  ItemStack item1 = new ItemStack(Material.getMaterial(Data));
									  item1.setItemMeta(Item);
									  item1.setAmount(Amount);
									  item1.setDurability((short) y1.getInt(i + ".Inventory.Damage"));
									  inv.setItem(i, item1);
								  }
							  }
						}
					  }
					  else {
						  sender.sendMessage(ChatColor.RED + "You are not OP !");
					  }
				  } 
			  }
		  }
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	 }
}

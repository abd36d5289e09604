/*
 * Placeholder item and viewed player name shared by BagCommand and BagEvent.
 */
package Main;

import org.bukkit.inventory.ItemStack;

public class data {
	public static ItemStack item;
	public static String player;
}

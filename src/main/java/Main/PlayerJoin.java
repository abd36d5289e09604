/*
 * On join, gives a player with no entry in playerbag.yml a slot count of the configured
 * DefaultSlot and saves the shared bag file, so Bag and BagEvent find a count.
 */
package Main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	public PlayerJoin(Main instance) {
		main = instance;
	}
	static Main main;
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		int Default = main.getConfig().getInt("DefaultSlot");
		String PlayerName = e.getPlayer().getName();
		File  file = new File("plugins/MoreBag/playerbag.yml");
		YamlConfiguration y = YamlConfiguration.loadConfiguration(file);
		if (!y.contains(PlayerName)) {
			BagsYML.getBags().set(PlayerName + ".slot", Default);
			BagsYML.saveBags();
		}
	}

}

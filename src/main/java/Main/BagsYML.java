/*
 * Holds playerbag.yml, the shared per-player slot-count file, as a lazily loaded static
 * configuration. getBags loads it on first use, reloadBags re-reads it from the MoreBag data
 * folder, and saveBags writes it back, logging rather than throwing on I/O failure.
 */
package Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BagsYML {	
	static Main main;
	
	public BagsYML(Main instance) {
		main = instance;
	}
	public static YamlConfiguration bag = null;
    public static File bagFile = null;
	  public static void reloadBags() {
	        if (bagFile == null) {
	        	bagFile = new File(Bukkit.getPluginManager().getPlugin("MoreBag").getDataFolder(),
	                    "playerbag.yml");
	        
	        }  bag = YamlConfiguration.loadConfiguration(bagFile);
	        InputStream defConfigStream = Bukkit.getPluginManager().getPlugin("MoreBag").getResource("playerbag.yml");
	        if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            // Bundled defaults are attached only when the file is missing or empty, so they
	            // fill in a fresh file.
	            if (!bagFile.exists() || bagFile.length() == 0) {
	                bag.setDefaults(defConfig);
	            }
	          }
	        }
	  public static FileConfiguration getBags() {
	        if (bag == null) {
	            reloadBags();
	          }
	        return bag;
	        }
	  public static void saveBags() {
	        // Before the first getBags call both fields are null and nothing is written.
	        if (bag == null || bagFile == null) {
	          return;
	        }
	          try {
	              getBags().save(bagFile);
	          } catch (IOException ex) {
	              Bukkit.getLogger().log(Level.SEVERE, "Could not save config" + bagFile, ex);
	        }
	      }
}

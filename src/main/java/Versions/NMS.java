/*
 * Interface for showing a player a title with timing values and action bar text.
 */
package Versions;

import org.bukkit.entity.Player;

public interface NMS {
    public void sendTitle(Player player, String title, int ticksIn, int timeStay, int ticksOut);
    public void sendActionbar(Player player, String text);
}

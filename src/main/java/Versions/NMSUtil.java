/*
 * Fills the public static nms field with an implementation that sends titles through
 * Player.sendTitle with an empty subtitle and action-bar text through Spigot's chat API; each
 * setupNMS call replaces any earlier one.
 */
package Versions;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Holds the NMS implementation for this server, set by setupNMS.
 */
public class NMSUtil {
	public static NMS nms;

	public static void setupNMS() {
		nms = new NMS() {
			@Override
			public void sendTitle(Player player, String title, int ticksIn, int timeStay, int ticksOut) {
				player.sendTitle(title, "", ticksIn, timeStay, ticksOut);
			}
			@Override
			public void sendActionbar(Player player, String text) {
				player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
			}
		};
	}
}

// Stand-in for the game server: loads plug-in jars, calls their listeners and commands, and plays
// console lines as players' actions. It serves as plugin manager and services manager too.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	static final String USAGE = "Unknown line: README.md lists the console lines.";
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	public final StringBuilder log = new StringBuilder();

	/** Run in a server folder. */
	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Server server = start(!Arrays.asList(args).contains("--no-vault"), jars == null ? new File[0] : jars);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.plugins.values().forEach(server::disablePlugin);
	}
	public static Server start(boolean vault, File... jars) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		if (vault) {
			JavaPlugin plugin = new JavaPlugin();
			server.plugins.put(plugin.name = "Vault", plugin);
			server.services.put(Economy.class, new Economy() { });
		}
		for (File jar : jars) {
			server.load(jar);
		}
		server.plugins.values().forEach(server::enablePlugin);
		return server;
	}
	@SuppressWarnings("unchecked")
	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
		plugin.name = yml.getString("name");
		plugin.jar = loader;
		for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put(name.toLowerCase(), new Command(yml.getString("commands." + name + ".usage"), plugin));
		}
		plugins.put(plugin.name, plugin);
	}
	public void say(String text) {
		System.out.println(text);
		log.append(text).append('\n');
	}
	public void handle(String line) {
		String[] words = line.trim().split(" +", 3);
		Player player = players.get(words.length > 1 ? words[1] : "");
		String[] args = words.length > 2 ? words[2].split(" +", 3) : new String[0];
		if (player == null && !words[0].equals("join")) {
			say(USAGE);
			return;
		}
		try {
			switch (words[0]) {
			case "join":
				players.put(words[1], player = new Player(words[1], this));
				callEvent(new PlayerJoinEvent(player));
				break;
			case "op":
				player.op = true;
				break;
			case "chat":
				chat(player, words[2]);
				break;
			case "give":
				String[] type = (args[0] + ":0").split(":");
				ItemStack item = new ItemStack(Material.valueOf(type[0]));
				item.setDurability(Short.parseShort(type[1]));
				item.setAmount(Integer.parseInt(args[1]));
				if (args.length > 2) {
					item.getItemMeta().setDisplayName(args[2]);
				}
				player.setItemInHand(item);
				break;
			case "rightclick":
				callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "click":
				// One that is not cancelled swaps the hand with the slot.
				int slot = Integer.parseInt(args[0]);
				Inventory window = player.open;
				if (window == null) {
					throw new IllegalArgumentException("no window");
				}
				InventoryClickEvent click = new InventoryClickEvent(player, window, slot, ClickType.valueOf(args.length > 1 ? args[1] : "LEFT"));
				callEvent(click);
				// Every uncancelled click type just swaps hand and slot, and a click outside at
				// -999 keeps the hand item; in the game, shift and number-key clicks move items
				// elsewhere and an outside click drops the held item.
				if (!click.isCancelled() && slot != -999) {
					ItemStack hand = player.getItemInHand();
					player.setItemInHand(window.getItem(slot));
					window.setItem(slot, hand);
				}
				break;
			case "close":
				player.closeInventory();
				break;
			case "show":
				Map<Integer, ItemStack> filled = new TreeMap<>();
				for (int i = 0; player.open != null && i < player.open.getSize(); i++) {
					if (player.open.getItem(i) != null) {
						filled.put(i, player.open.getItem(i));
					}
				}
				say((player.open == null ? "no window" : player.open.getName() + " " + filled) + " hand " + player.getItemInHand());
				break;
			default:
				say(USAGE);
			}
		} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
			say(USAGE);
		}
	}
	private void chat(Player player, String text) {
		if (!text.startsWith("/")) {
			say("<" + player.getName() + "> " + text);
			return;
		}
		String[] words = text.substring(1).split(" +");
		Command command = null;
		for (JavaPlugin plugin : plugins.values()) {
			command = plugin.commands.getOrDefault(words[0].toLowerCase(), command);
		}
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else if (!command.plugin.enabled || command.executor == null) {
			player.sendMessage("Its plug-in is disabled.");
		} else if (!command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// The usage goes out as written; Bukkit swaps <command> for the label, sends each line
			// separately and skips an empty usage.
			player.sendMessage(command.usage);
		}
	}
	/**
	 * Handlers run in registration order with no priorities, and a handler's exception propagates;
	 * Bukkit sorts handlers by EventPriority and logs their exceptions instead.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}
	public Server getPluginManager() {
		return this;
	}
	public Server getServicesManager() {
		return this;
	}
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}
	public void enablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).enabled = true;
		((JavaPlugin) plugin).onEnable();
	}
	public void disablePlugin(Plugin plugin) {
		if (((JavaPlugin) plugin).enabled) {
			((JavaPlugin) plugin).onDisable();
			listeners.values().removeIf(plugin::equals);
			((JavaPlugin) plugin).enabled = false;
		}
	}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}
}

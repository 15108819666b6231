// Stand-in for the Minecraft server: loads the plug-ins in ./plugins and lets typed commands act for players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the running server implements; here it is a class built
 * directly over a plugins folder.
 */
public class Server {
	public static final String USAGE = "usage: join NAME [PERMISSION...] | hold NAME MATERIAL AMOUNT | health NAME N | food NAME N"
			+ " | click NAME ACTION | move NAME | stop";
	public File pluginsFolder;
	public PluginManager pluginManager = new PluginManager();
	public ServicesManager servicesManager = new ServicesManager();
	public List<JavaPlugin> plugins = new ArrayList<>();
	public Map<String, Player> players = new HashMap<>();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Creates the plug-in named by plugin.yml's main, with its data folder plugins/NAME. */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugins.add(plugin);
		return plugin;
	}

	/** Carries out one typed command; an unknown player, material or action throws IllegalArgumentException. */
	public Player command(String[] words) {
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
		}
		Player player = players.get(words[1]);
		if (player == null) {
			throw new IllegalArgumentException("no player " + words[1]);
		}
		switch (words[0]) {
		case "join":
			break;
		case "hold":
			player.inventory.slots[player.inventory.heldSlot] = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
			break;
		case "health":
			player.health = Integer.parseInt(words[2]);
			break;
		case "food":
			player.foodLevel = Integer.parseInt(words[2]);
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
			break;
		case "move":
			pluginManager.callEvent(new PlayerMoveEvent(player));
			break;
		default:
			throw new IllegalArgumentException("no command " + words[0]);
		}
		return player;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onEnable();
		}
		System.out.println(server.plugins.size() + " plug-in(s) enabled; " + USAGE);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			try {
				Player player = server.command(line.trim().split(" +"));
				System.out.println(player.name + ": health " + player.health + ", food " + player.foodLevel + ", hand "
						+ player.getItemInHand() + ", inventory " + player.inventory);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println(USAGE);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}
}

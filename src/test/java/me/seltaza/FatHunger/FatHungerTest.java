/*
 * Drives the FatHunger plug-in through the Bukkit stubs. Each test builds a Server over a JUnit
 * temporary folder, then loads and enables the plug-in named in plugin.yml. It then fires interact
 * or move events at players built here and checks their health, food, inventory and messages.
 * Enabling writes FatHunger/config.yml into that folder and a later start reads it back, so edits
 * between starts change the heal values.
 */
package me.seltaza.FatHunger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

public class FatHungerTest {
	@TempDir
	public File folder;
	/**
	 * Replaced on every start, so listeners registered by an earlier enable no longer receive
	 * events.
	 */
	public Server server;

	public void enable() throws Exception {
		server.load(getClass().getClassLoader()).onEnable();
	}

	public void start() throws Exception {
		server = new Server(folder);
		enable();
	}

	/**
	 * Food goes into slot 0, the held slot, because heldSlot starts at 0.
	 */
	public Player player(int health, Material food, int amount, String... permissions) {
		Player player = new Player("alice", List.of(permissions));
		player.health = health;
		player.inventory.slots[0] = new ItemStack(food, amount);
		return player;
	}

	public Player click(Player player, Action action) {
		server.pluginManager.callEvent(new PlayerInteractEvent(player, action));
		return player;
	}

	/**
	 * Two items, so eating one leaves an amount of 1 to check.
	 */
	public Player eat(int health, Material food) {
		return click(player(health, food, 2, "fathunger.instantheal"), Action.LEFT_CLICK_AIR);
	}

	@Test
	public void enableWritesConfigAndLaterEnableUsesEditedValue() throws Exception {
		start();
		Path config = folder.toPath().resolve("FatHunger/config.yml");
		String text = Files.readString(config);
		assertTrue(text.startsWith("# All credit for this Plugin belongs to ExampleAuthor \n# This config file"));
		Map<String, Object> values = new Yaml().load(text);
		assertEquals(15, values.size());
		assertEquals(8, values.get("Steak-Heal-Value"));
		// Sets apple to 6 and bread to -5; the second start uses the same folder, so it reads
		// these values.
		Files.writeString(config, text.replace("Apple-Heal-Value: 4", "Apple-Heal-Value: 6").replace("Bread-Heal-Value: 5", "Bread-Heal-Value: -5"));
		start();
		assertEquals(16, eat(10, Material.APPLE).health);
		Player player = eat(2, Material.BREAD);
		// Bread at -5 from health 2 would give -3, but the expected health is 0, and one bread is
		// still eaten.
		assertEquals(0, player.health);
		assertEquals(1, player.inventory.slots[0].amount);
	}

	@Test
	public void leftClickEatsFoodUpToFullHealth() throws Exception {
		start();
		Player player = eat(10, Material.APPLE);
		// Apple heals 4 by default: health 10 becomes 14, reported as 2 hearts.
		assertEquals(14, player.health);
		assertEquals(1, player.inventory.slots[0].amount);
		assertEquals(List.of(ChatColor.GREEN + "You just ate red apple and restored 2 hearts!"), player.messages);
		player = eat(18, Material.COOKED_BEEF);
		// From 18, cooked beef ends at 20, so healing stops at full health.
		assertEquals(20, player.health);
		assertEquals(1, player.inventory.slots[0].amount);
		player = eat(20, Material.APPLE);
		assertEquals(List.of(ChatColor.RED + "Your health is full!"), player.messages);
		// At full health nothing is eaten, so both items remain.
		assertEquals(2, player.inventory.slots[0].amount);
		player = click(player(15, Material.MUSHROOM_SOUP, 1, "fathunger.instantheal"), Action.LEFT_CLICK_AIR);
		assertEquals(20, player.health);
		// The single soup is replaced by a bowl, the only item left.
		assertEquals("[BOWL x1]", player.inventory.toString());
	}

	@Test
	public void nothingChangesWithoutPermissionOrOnRightClick() throws Exception {
		start();
		// The first player lacks fathunger.instantheal and the second right-clicks; neither gains
		// health, loses food or gets a message.
		for (Player player : List.of(click(player(10, Material.APPLE, 2), Action.LEFT_CLICK_BLOCK),
				click(player(10, Material.APPLE, 2, "fathunger.instantheal"), Action.RIGHT_CLICK_AIR))) {
			assertEquals(10, player.health);
			assertEquals(2, player.inventory.slots[0].amount);
			assertEquals(List.of(), player.messages);
		}
	}

	@Test
	public void movingFillsFoodOnlyWithDisableHunger() throws Exception {
		start();
		Player allowed = player(20, Material.APPLE, 1, "fathunger.disablehunger");
		Player other = player(20, Material.APPLE, 1);
		allowed.foodLevel = 5;
		other.foodLevel = 5;
		server.pluginManager.callEvent(new PlayerMoveEvent(allowed));
		server.pluginManager.callEvent(new PlayerMoveEvent(other));
		assertEquals(20, allowed.foodLevel);
		assertEquals(5, other.foodLevel);
	}

	@Test
	public void enableHoldsTheRegisteredVaultPermission() throws Exception {
		// The field is static, so it is cleared first to keep an earlier test's value from passing
		// the null check.
		FatHunger.permission = null;
		start();
		assertNull(FatHunger.permission);
		Permission vault = new Permission() {
		};
		// A fresh Server is needed so the service is registered before enable looks it up.
		server = new Server(folder);
		server.servicesManager.registrations.put(Permission.class, new RegisteredServiceProvider<>(vault));
		enable();
		assertSame(vault, FatHunger.permission);
	}
}

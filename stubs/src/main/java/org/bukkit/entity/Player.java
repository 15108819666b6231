// Stand-in for Bukkit's Player: a name, permissions, health, food level, inventory and the messages received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	public String name;
	public Collection<String> permissions;
	public int health = 20;
	public int foodLevel = 20;
	public PlayerInventory inventory = new PlayerInventory();
	public List<String> messages = new ArrayList<>();

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	/**
	 * Only listed names count, unlike Bukkit, where unset permissions fall back to their defaults
	 * and operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		if (health < 0 || health > 20) throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + message);
	}
}

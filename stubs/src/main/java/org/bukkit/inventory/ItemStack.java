// Stand-in for Bukkit's ItemStack: an amount of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	public Material type;
	public int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public int getTypeId() {
		return type.id;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}

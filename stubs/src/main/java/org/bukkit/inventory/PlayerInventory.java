// Stand-in for Bukkit's PlayerInventory: 36 slots, one of them held.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;
import org.bukkit.Material;

public class PlayerInventory {
	public ItemStack[] slots = new ItemStack[36];
	public int heldSlot;

	public ItemStack getItemInHand() {
		return slots[heldSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldSlot];
	}

	public void removeItem(ItemStack item) {
		int left = item.amount;
		for (int i = 0; i < slots.length && left > 0; i++) {
			if (slots[i] != null && slots[i].type == item.type) {
				int taken = Math.min(left, slots[i].amount);
				slots[i].amount -= taken;
				left -= taken;
				if (slots[i].amount == 0) {
					slots[i] = null;
				}
			}
		}
	}

	/**
	 * Unlike Bukkit, stacks grow past the stack limit and nothing is reported back when the
	 * inventory is full.
	 */
	public void addItem(ItemStack item) {
		for (ItemStack slot : slots) {
			if (slot != null && slot.type == item.type) {
				slot.amount += item.amount;
				return;
			}
		}
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = new ItemStack(item.type, item.amount);
				return;
			}
		}
	}

	@Override
	public String toString() {
		return Arrays.toString(Arrays.stream(slots).filter(Objects::nonNull).toArray());
	}
}

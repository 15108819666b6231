/*
 * Lets players with one permission eat held food instantly with a left click, and keeps hunger
 * full for players with a second permission. On each left click the held item's type ID is
 * compared against fifteen foods. For a match, health changes by that food's heal value from the
 * plugin, capped at 20 and floored at 0. One item of that type is then removed from the inventory,
 * and a chat line may report the hearts. Separately, every move event resets the food level for
 * players who hold the hunger permission.
 */
package me.seltaza.FatHunger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class FatPlayerListener implements Listener{
	/**
	 * The plugin whose public heal fields are read on each click; the constructor sets it once.
	 */
	public FatHunger plugin;

	public FatPlayerListener(FatHunger instance) {
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		// Both the permission and a left click are required. Right clicks, and players without
		// fathunger.instantheal, fall through with no effect. The event is never cancelled here.
		if(player.hasPermission("fathunger.instantheal")){
			if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
				// Fetched once, and every removal and the bowl refund below go through this
				// inventory.
				PlayerInventory inventory = player.getInventory();
				// Each ID here matches the Material removed in its own branch below. At full health
				// this message ends the click, so no branch below runs and the food stays.
				if ((player.getItemInHand().getTypeId() == 260 || (player.getItemInHand().getTypeId() == 322) || (player.getItemInHand().getTypeId() == 297)
						|| (player.getItemInHand().getTypeId() == 349) || (player.getItemInHand().getTypeId() == 350) || (player.getItemInHand().getTypeId() == 319)
						|| (player.getItemInHand().getTypeId() == 320) || (player.getItemInHand().getTypeId() == 357) || (player.getItemInHand().getTypeId() == 282)
						|| (player.getItemInHand().getTypeId() == 367) || (player.getItemInHand().getTypeId() == 365) || (player.getItemInHand().getTypeId() == 366)
						|| (player.getItemInHand().getTypeId() == 360) || (player.getItemInHand().getTypeId() == 363) || (player.getItemInHand().getTypeId() ==364))
						&& (player.getHealth() == 20)) {
					player.sendMessage(ChatColor.RED + "Your health is full!");	
					return;
				}
				// Every food follows this pattern. If the heal would reach 20 or more, health is
				// capped at 20 and no message is sent. For example, 18 + 4 gives 20. Otherwise the
				// heal is added, so 10 + 4 gives 14 and the message says "2 hearts"; a negative heal stops at 0.
				if (player.getItemInHand().getTypeId() == 260 && (player.getHealth() + plugin.appleHeal) >= 20) {
					player.setHealth(20);
					// Only one food can match per click. Removal leaves the hand holding the same
					// type or nothing, and each later test checks a different ID.
					inventory.removeItem(new ItemStack(Material.APPLE,1));
				}
				else if (player.getItemInHand().getTypeId() == 260 && player.getHealth() < 20) {
					// With a negative value, say -6 at health 4, the first test (4 - 6 >= 20)
					// fails, so this branch sets max(0, -2) = 0.
					player.setHealth(Math.max(0, player.getHealth() + plugin.appleHeal));
					inventory.removeItem(new ItemStack(Material.APPLE,1));
					player.sendMessage(ChatColor.GREEN + "You just ate red apple and restored "+ plugin.appleHeal/2 +" hearts!");
				}
				
				// With the default 20, health + 20 is at least 20 for any non-negative health.
				// This capped branch therefore runs every time, and the golden apple message below
				// is not sent.
				if (player.getItemInHand().getTypeId() == 322 && (player.getHealth() + plugin.goldappleHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.GOLDEN_APPLE,1));
				}
				else if (player.getItemInHand().getTypeId() == 322 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.goldappleHeal));
					inventory.removeItem(new ItemStack(Material.GOLDEN_APPLE,1));
					player.sendMessage(ChatColor.GREEN + "You just ate golden apple and restored "+ plugin.goldappleHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 297 && (player.getHealth() + plugin.breadHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.BREAD,1));
				}
				else if (player.getItemInHand().getTypeId() == 297 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.breadHeal));
					inventory.removeItem(new ItemStack(Material.BREAD,1));
					// The message halves the heal value with integer division, so an odd value
					// drops its half heart in the text. Bread's default 5 reports 2 hearts while
					// health rises by 5.
					player.sendMessage(ChatColor.GREEN + "You just ate bread and restored "+ plugin.breadHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 349 && (player.getHealth() + plugin.rawfishHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.RAW_FISH,1));
				}
				else if (player.getItemInHand().getTypeId() == 349 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.rawfishHeal));
					inventory.removeItem(new ItemStack(Material.RAW_FISH,1));
					// This line, and the raw chicken and melon lines, use the singular "heart"
					// whatever the value; with their defaults of 2 they report 1.
					player.sendMessage(ChatColor.GREEN + "You just ate fish and restored "+ plugin.rawfishHeal/2 +" heart!");
				}
				
				if (player.getItemInHand().getTypeId() == 350 && (player.getHealth() + plugin.fishHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.COOKED_FISH,1));
				}
				else if (player.getItemInHand().getTypeId() == 350 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.fishHeal));
					inventory.removeItem(new ItemStack(Material.COOKED_FISH,1));
					player.sendMessage(ChatColor.GREEN + "You just ate cooked fish and restored "+ plugin.fishHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 319 && (player.getHealth() + plugin.rawporkHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.PORK,1));
				}
				else if (player.getItemInHand().getTypeId() == 319 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.rawporkHeal));
					inventory.removeItem(new ItemStack(Material.PORK,1));
					player.sendMessage(ChatColor.GREEN + "You just ate porkchop and restored "+ plugin.rawporkHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 320 && (player.getHealth() + plugin.porkHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.GRILLED_PORK,1));
				}
				// The grilled pork, raw beef and steak pairs use two plain ifs instead of else if,
				// yet only one branch still runs. Once the cap sets health to 20, the second test
				// (health < 20) fails. For example, at 14 health with the default 8, the first
				// branch sets 20 and this one is skipped.
				if (player.getItemInHand().getTypeId() == 320 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.porkHeal));
					inventory.removeItem(new ItemStack(Material.GRILLED_PORK,1));
					player.sendMessage(ChatColor.GREEN + "You just ate grilled porkchop and restored "+ plugin.porkHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 357 && (player.getHealth() + plugin.cookieHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.COOKIE,1));
				}
				else if (player.getItemInHand().getTypeId() == 357 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.cookieHeal));
					inventory.removeItem(new ItemStack(Material.COOKIE,1));
					// With the default 1, 1/2 is 0, so the text says 0 hearts while health rises
					// by 1.
					player.sendMessage(ChatColor.GREEN + "You just ate cookie and restored "+ plugin.cookieHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 282 && (player.getHealth() + plugin.soupHeal) >= 20) {
					// The bowl is added after the soup is removed, so the inventory trades one
					// soup for one bowl.
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.MUSHROOM_SOUP,1));
					inventory.addItem(new ItemStack(Material.BOWL,1));
				}
				else if (player.getItemInHand().getTypeId() == 282 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.soupHeal));
					inventory.removeItem(new ItemStack(Material.MUSHROOM_SOUP,1));
					// The bowl is given back on both branches, after the soup is removed.
					inventory.addItem(new ItemStack(Material.BOWL,1));
					player.sendMessage(ChatColor.GREEN + "You just ate mushroom soup and restored "+ plugin.soupHeal/2 +" hearts!");
				}
				
				if (player.getItemInHand().getTypeId() == 367 && (player.getHealth() + plugin.fleshHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.ROTTEN_FLESH,1));
				}
				else if (player.getItemInHand().getTypeId() == 367 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.fleshHeal));
					inventory.removeItem(new ItemStack(Material.ROTTEN_FLESH,1));
					player.sendMessage(ChatColor.GREEN + "You just ate rotten flesh and restored "+ plugin.fleshHeal/2 +" hearts!");
				}
				if (player.getItemInHand().getTypeId() == 365 && (player.getHealth() + plugin.rawchickenHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.RAW_CHICKEN,1));
				}
				else if (player.getItemInHand().getTypeId() == 365 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.rawchickenHeal));
					inventory.removeItem(new ItemStack(Material.RAW_CHICKEN,1));
					player.sendMessage(ChatColor.GREEN + "You just ate chicken and restored "+ plugin.rawchickenHeal/2 +" heart!");
				}
				if (player.getItemInHand().getTypeId() == 366 && (player.getHealth() + plugin.chickenHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.COOKED_CHICKEN,1));
				}
				else if (player.getItemInHand().getTypeId() == 366 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.chickenHeal));
					inventory.removeItem(new ItemStack(Material.COOKED_CHICKEN,1));
					// Cooked chicken's default 6 reports 3 hearts, matching the health gained when
					// the cap is not reached.
					player.sendMessage(ChatColor.GREEN + "You just ate cooked chicken and restored "+ plugin.chickenHeal/2 +" hearts!");
				}
				if (player.getItemInHand().getTypeId() == 360 && (player.getHealth() + plugin.melonHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.MELON,1));
				}
				else if (player.getItemInHand().getTypeId() == 360 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.melonHeal));
					inventory.removeItem(new ItemStack(Material.MELON,1));
					// With the default 2, a player at 18 has 18 + 2 = 20, so they take the capped
					// branch above and no message appears.
					player.sendMessage(ChatColor.GREEN + "You just ate a melon slice and restored "+ plugin.melonHeal/2 +" heart!");
				}
				if (player.getItemInHand().getTypeId() == 363 && (player.getHealth() + plugin.beefHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.RAW_BEEF,1));
				}
				if (player.getItemInHand().getTypeId() == 363 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.beefHeal));
					inventory.removeItem(new ItemStack(Material.RAW_BEEF,1));
					player.sendMessage(ChatColor.GREEN + "You just ate beef and restored "+ plugin.beefHeal/2 +" hearts!");
				}
				// Steak's default is 8. From 15 health, 15 + 8 = 23 reaches the cap, so health
				// becomes 20 with no message, although only 5 was gained.
				if (player.getItemInHand().getTypeId() == 364 && (player.getHealth() + plugin.steakHeal) >= 20) {
					player.setHealth(20);
					inventory.removeItem(new ItemStack(Material.COOKED_BEEF,1));
				}
				if (player.getItemInHand().getTypeId() == 364 && player.getHealth() < 20) {
					player.setHealth(Math.max(0, player.getHealth() + plugin.steakHeal));
					inventory.removeItem(new ItemStack(Material.COOKED_BEEF,1));
					player.sendMessage(ChatColor.GREEN + "You just ate steak and restored "+ plugin.steakHeal/2 +" hearts!");
				}
			}
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// Runs on every move event. A permitted player's food level is reset to 20, the game's
		// full value, each time they move, so a player who stands still is not topped up by this
		// handler.
		if(player.hasPermission("fathunger.disablehunger")){
			// Only the food level is set. Health is left alone, so regeneration from a full food
			// bar stays with the server.
			player.setFoodLevel(20);
			}
		}
}

/*
 * Reads per-food heal amounts from the plugin config when the server enables the plugin, then
 * registers the two listeners that use them. Both listeners are built with this instance as field
 * initialisers and read its public heal fields when each event fires, so the values set in
 * onEnable are the ones every click uses. The Vault permission provider is looked up first and
 * kept in a static field.
 */
package me.seltaza.FatHunger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class FatHunger extends JavaPlugin {
	FatPlayerListener playerListener = new FatPlayerListener(this);
	FatEntityListener entityListener = new FatEntityListener(this);
	public FileConfiguration config;
	public int Apple;
	public int appleHeal;
	public int goldappleHeal;
	public int breadHeal;
	public int rawfishHeal;
	public int fishHeal;
	public int rawporkHeal;
	public int porkHeal;
	public int cookieHeal;
	public int soupHeal;
	public int fleshHeal;
	public int rawchickenHeal;
	public int chickenHeal;
	public int melonHeal;
	public int beefHeal;
	public int steakHeal;
	public static Permission permission = null;

	/**
	 * Asks the server's services manager for a registered Vault Permission provider. When none is
	 * registered, the static field keeps its prior value, null on a first load, and the method
	 * returns false.
	 */
	private Boolean setupPermissions()
	{
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
		if (permissionProvider != null) {
		    permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}
	
	@Override
	public void onDisable() {
		
	}

	@Override
	public void onEnable() {
		setupPermissions();
		config = this.getConfig();
		// With copyDefaults on, defaults attached to this config are written out by saveConfig
		// below together with the header.
		config.options().copyDefaults(true);
		config.options().header(" All credit for this Plugin belongs to ExampleAuthor \n This config file lets you set the heal value of FOOD in game, you have to divide the heal value by 2 to get the heart value \n For instance, Apples in its default setting(4), will heal for 2 hearts. \n Negative Values work as well, thus causing damage.");
		// Each getInt returns its fallback when the key is absent, so a missing Bread-Heal-Value
		// gives 5. A negative value is accepted, and the listener then takes health away.
		appleHeal = config.getInt("Apple-Heal-Value", 4);
		goldappleHeal = config.getInt("Golden-Apple-Heal-Value", 20);
		breadHeal = config.getInt("Bread-Heal-Value", 5);
		rawfishHeal = config.getInt("Raw-Fish-Heal-Value", 2);
		fishHeal = config.getInt("Cooked-Fish-Heal-Value", 5);
		rawporkHeal = config.getInt("Raw-Pork-Heal-Value", 3);
		porkHeal = config.getInt("Grilled-Pork-Heal-Value", 8);
		cookieHeal = config.getInt("Cookie-Heal-Value", 1);
		soupHeal = config.getInt("Mushroom-Soup-Heal-Value", 8);
		fleshHeal = config.getInt("Rotten-Flesh-Heal-Value", 4);
		rawchickenHeal = config.getInt("Raw-Chicken-Heal-Value", 2);
		chickenHeal = config.getInt("Cooked-Chicken-Heal-Value", 6);
		melonHeal = config.getInt("Melon-Slice-Heal-Value", 2);
		beefHeal = config.getInt("Beef-Heal-Value", 3);
		steakHeal = config.getInt("Steak-Heal-Value", 8);
		this.saveConfig();
		PluginManager pm = this.getServer().getPluginManager();
		// Listeners are registered only after every heal field is filled, so no event can read a
		// field before it is loaded.
		pm.registerEvents(entityListener,this);
		pm.registerEvents(playerListener,this);
	}

}

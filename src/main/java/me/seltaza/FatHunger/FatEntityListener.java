/*
 * A Listener holding the FatHunger instance passed to its constructor, with no event handlers.
 */
package me.seltaza.FatHunger;

import org.bukkit.event.Listener;

public class FatEntityListener implements Listener{
	public FatHunger plugin;

	public FatEntityListener(FatHunger instance) {
		plugin = instance;
	}
}

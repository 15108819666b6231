// Stand-in for Bukkit's PlayerMoveEvent: a player moved.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	public Player player;

	public PlayerMoveEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}

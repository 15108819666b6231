// Stand-in for Bukkit's ChatColor: the colour codes put before a chat message.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');

	public final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

// Stand-in for Bukkit's Material: the items the plug-in handles, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), APPLE(260), GOLDEN_APPLE(322), BREAD(297), RAW_FISH(349), COOKED_FISH(350), PORK(319), GRILLED_PORK(320),
	COOKIE(357), MUSHROOM_SOUP(282), BOWL(281), ROTTEN_FLESH(367), RAW_CHICKEN(365), COOKED_CHICKEN(366), MELON(360),
	RAW_BEEF(363), COOKED_BEEF(364);

	public final int id;

	Material(int id) {
		this.id = id;
	}
}

// Stand-in for Bukkit's JavaPlugin: a plug-in with its server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public Server server;
	public File dataFolder;
	public FileConfiguration fileConfiguration;

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (fileConfiguration == null) {
			try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				fileConfiguration = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return fileConfiguration;
	}

	/**
	 * Bukkit logs a failed save; this stub throws UncheckedIOException instead.
	 */
	public void saveConfig() {
		try {
			getConfig().save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}

// Stand-in for Bukkit's FileConfiguration: a YAML file's top-level values over the defaults of the jar's config.yml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	public File file;
	public Map<String, Object> values = new LinkedHashMap<>();
	public Map<String, Object> defaults = new LinkedHashMap<>();
	public boolean copyDefaults;
	public String header;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.file = file;
		if (defaults != null) {
			this.defaults = new Yaml().load(defaults);
		}
		if (file.exists()) {
			Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
			this.values = values == null ? this.values : values;
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void header(String header) {
		this.header = header;
	}

	/**
	 * Paths are top-level keys only, unlike Bukkit, where dots in a path reach nested sections.
	 */
	public int getInt(String path, int def) {
		return values.get(path) instanceof Number number ? number.intValue() : def;
	}

	/**
	 * Bukkit's save takes the target file; this one writes to the constructor's file.
	 */
	public void save() throws IOException {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		StringBuilder text = new StringBuilder();
		for (String line : header == null ? new String[0] : header.split("\n")) {
			text.append('#').append(line).append('\n');
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(options).dump(all));
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}
}

// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object value = get(path);
		// Hands back the live list unconverted; Bukkit returns a new list with numbers and other
		// primitives turned to strings.
		return value instanceof List ? (List<String>) value : new ArrayList<>();
	}
	public boolean contains(String path) {
		return get(path) != null;
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}
	public FileConfiguration options() {
		return this;
	}
	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}
	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			// Only top-level keys are merged; Bukkit also adds defaults missing inside an existing
			// section.
			defaults.root.forEach(root::putIfAbsent);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), YamlConfiguration.yaml().dump(root).getBytes(StandardCharsets.UTF_8));
	}
}

// Stand-in for the server API: YAML through SnakeYAML, keys as strings, ItemMeta as a bean.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
	static Yaml yaml() {
		LoaderOptions load = new LoaderOptions();
		load.setTagInspector(tag -> tag.getClassName().equals(ItemMeta.class.getName()));
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(new Constructor(load), new Representer(dump), dump, load);
	}
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			// Read errors throw here; Bukkit logs them and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		Object loaded = stringKeys(yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8)));
		if (loaded instanceof Map) {
			config.root = (Map<String, Object>) loaded;
		}
		return config;
	}
	private static Object stringKeys(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> map = new LinkedHashMap<>();
		((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), stringKeys(v)));
		return map;
	}
}

// Stand-in for the server API.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

public interface Plugin {
	File getDataFolder();
	InputStream getResource(String name);
}

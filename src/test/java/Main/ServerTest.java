package Main;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

/**
 * Each test starts the stand-in server anew in an empty folder, with MoreBag loaded through its plugin.yml.
 */
abstract class ServerTest {
	Server server;

	@BeforeEach
	void start() throws Exception {
		start(true);
	}
	void start(boolean vault) throws Exception {
		File plugins = new File("plugins");
		if (plugins.exists()) {
			Files.walk(plugins.toPath()).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		}
		// The plug-in's statics outlive an enable.
		BagsYML.bag = null;
		BagsYML.bagFile = null;
		data.item = null;
		data.player = null;
		server = Server.start(vault, new File("../classes"));
	}
	/** Plays console lines and returns what the server printed. */
	String run(String... lines) {
		int from = server.log.length();
		for (String line : lines) {
			server.handle(line);
		}
		return server.log.substring(from);
	}
	static YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/MoreBag/" + path));
	}
}

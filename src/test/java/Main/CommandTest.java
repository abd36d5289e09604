/*
 * Exercises the /Bag view, reload and help subcommands from chat; only players given op on the
 * console get past the not-OP reply.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
	@Test
	void viewShowsAnotherBagReadOnlyToAdminsOnly() {
		run("join bob", "join al", "chat bob /Bag", "give bob STONE 3", "click bob 2", "close bob");
		assertEquals("[bob] §cYou are not OP !\n", run("chat bob /Bag view al"));
		assertEquals("no window hand null\n", run("op al", "chat al /Bag view nobody", "show al"));
		run("chat al /Bag view bob", "click al 2", "give al DIAMOND 1", "click al 5");
		// Slot 2 still holds the stone after al's click, so clicks in a viewed bag are cancelled,
		// and the diamond meant for 5 is never saved.
		assertTrue(run("show al").startsWith("bob {2=STONE x3, 18=BARRIER x1 Locked"));
		run("close al");
		assertEquals("STONE", yml("Player/bob.yml").getString("2.Inventory.Data"));
		assertEquals(null, yml("Player/bob.yml").get("5.Inventory.Data"));
	}
	@Test
	void reloadReadsConfigAgainAndRegistersOnce() throws IOException {
		run("join bob", "join al");
		assertEquals("[bob] §cYou are not OP !\n", run("chat bob /Bag reload"));
		Files.write(Paths.get("plugins/MoreBag/config.yml"), "BagName: Sack\naddslot: 9\nExpansionItemName: X\n".getBytes());
		Files.write(Paths.get("plugins/MoreBag/playerbag.yml"), "bob:\n  slot: 36\n".getBytes());
		assertEquals("[al] §aMoreBag reload complete!!\n", run("op al", "chat al /Bag reload"));
		run("give bob PAPER 1 X", "rightclick bob");
		// Expansion applies the reloaded addslot of 9 to the rewritten count of 36, giving 45; two
		// registered listeners would have given 54.
		assertEquals(45, BagsYML.getBags().getInt("bob.slot"));
		assertTrue(run("chat bob /Bag", "show bob").startsWith("Sack {45="));
	}
	@Test
	void helpGivesTheUsage() {
		assertEquals("[bob] §a/Bag - open your bag\n[bob] §a/Bag view <player> - view a player's bag\n"
				+ "[bob] §a/Bag reload - reload config.yml and playerbag.yml\n", run("join bob", "chat bob /Bag help"));
	}
}

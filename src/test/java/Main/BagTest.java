/*
 * Plays MoreBag through console lines on a fresh test server and checks the printed log and the
 * YAML under plugins/MoreBag. ServerTest wipes that folder and resets the plug-in's statics before
 * each test, so every slot count and saved item seen here comes from that test alone.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class BagTest extends ServerTest {
	@Test
	void enablesWithVault() {
		assertTrue(new File("plugins/MoreBag/config.yml").exists() && new File("plugins/MoreBag/playerbag.yml").exists());
		// A new player's slot count of 18 makes index 18 the first locked placeholder.
		assertTrue(run("join bob", "chat bob /Bag", "show bob").startsWith("Bag {18=BARRIER x1 Locked, 19="));
	}
	@Test
	void disablesItselfWithoutVault() throws Exception {
		start(false);
		assertEquals("[bob] Its plug-in is disabled.\n", run("join bob", "chat bob /Bag"));
	}
	@Test
	void joinGivesNewPlayersDefaultSlotAndKeepsKnownCounts() {
		run("join bob");
		assertEquals(18, yml("playerbag.yml").getInt("bob.slot"));
		// Raising the count to 27 and saving it shows that a second join keeps a known count
		// instead of resetting it to 18.
		BagsYML.getBags().set("bob.slot", 27);
		BagsYML.saveBags();
		run("join bob");
		assertEquals(27, yml("playerbag.yml").getInt("bob.slot"));
	}
	@Test
	void clicksOnLockedSlotsAreCancelledOthersMoveAndOutsideCloses() {
		run("join bob", "chat bob /Bag", "give bob STONE 5", "click bob 20", "click bob 3 SHIFT_LEFT", "give bob DIAMOND 1 Gem", "click bob 4 RIGHT");
		// Slots 20 and 21 lie past the 18 usable ones, so those clicks are cancelled for every
		// click type and the second diamond stays in hand.
		String shown = run("give bob DIAMOND 1 Gem", "click bob 20 RIGHT", "click bob 21 NUMBER_KEY", "show bob");
		assertTrue(shown.startsWith("Bag {3=STONE x5, 4=DIAMOND x1 Gem, 18=BARRIER x1 Locked, ") && shown.endsWith("Locked} hand DIAMOND x1 Gem\n"), shown);
		// No usage line appears, so the click on 6 still finds the window open; by the end the
		// window is closed and the diamond from the hand is saved at 6.
		assertEquals("no window hand null\n", run("click bob -999", "click bob 6", "click bob -999", "show bob"));
		assertEquals("DIAMOND", yml("Player/bob.yml").getString("6.Inventory.Data"));
	}
	@Test
	void closingSavesEachPlayersItemsButNotPlaceholders() {
		run("join bob", "join al", "chat bob /Bag", "chat al /Bag", "give bob DIAMOND 2 Gem", "click bob 5", "give bob STONE:3 4", "click bob 7", "close bob", "close al");
		assertEquals("DIAMOND", yml("Player/bob.yml").getString("5.Inventory.Data"));
		// Index 20 held a locked placeholder in the open bag, yet nothing is saved for it.
		assertFalse(yml("Player/bob.yml").contains("20.Inventory.Data"));
		assertFalse(yml("Player/al.yml").contains("5.Inventory.Data"));
		assertTrue(run("chat bob /Bag", "show bob").startsWith("Bag {5=DIAMOND x2 Gem, 7=STONE:3 x4, 18=BARRIER"));
		assertTrue(run("chat al /Bag", "show al").startsWith("Bag {18=BARRIER"));
	}
	@Test
	void expansionItemAddsSlotsUntil54() {
		run("join bob", "give bob STONE 1 Stone", "rightclick bob");
		assertEquals(18, BagsYML.getBags().getInt("bob.slot"));
		assertEquals("[bob] Your bag has more slots now!\n", run("give bob PAPER 2 Bag Expansion", "rightclick bob"));
		// Each use adds 9: 18 becomes 27 here and 36 after the next use, when the second paper
		// leaves the hand empty.
		assertEquals(27, yml("playerbag.yml").getInt("bob.slot"));
		String grown = run("rightclick bob", "chat bob /Bag", "show bob");
		assertTrue(grown.startsWith("[bob] Your bag has more slots now!\nBag {36=BARRIER") && grown.endsWith("hand null\n"), grown);
		BagsYML.getBags().set("bob.slot", 54);
		String full = run("give bob PAPER 2 Bag Expansion", "rightclick bob", "show bob");
		// At 54 the paper is refused and both papers stay in hand.
		assertTrue(full.startsWith("[bob] Your bag is already full size!\n") && full.endsWith("hand PAPER x2 Bag Expansion\n"), full);
	}
}

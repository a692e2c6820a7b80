/*
 * Walks the main menu's three entries in one pass, putting the menu back with switchDisplayable
 * before each choice: the first opens the sound list, the second the about form, and the third
 * ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest extends Handset {

	@Test
	public void entriesOpenSoundListAndAboutFormThenExit() throws Exception {
		midlet.switchDisplayable(null, midlet.getMainMenu());
		waitFor(midlet.getMainMenu(), 2000);
		choose(0);
		waitFor(midlet.getSoundList(), 2000);
		send(midlet.getOkCommand(), midlet.getSoundList());
		midlet.switchDisplayable(null, midlet.getMainMenu());
		waitFor(midlet.getMainMenu(), 2000);
		choose(1);
		waitFor(midlet.getAboutForm(), 2000);
		midlet.switchDisplayable(null, midlet.getMainMenu());
		waitFor(midlet.getMainMenu(), 2000);
		choose(2);
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() != midlet, 2000);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		// Exiting must leave the sbaPlayer player closed.
		assertEquals(Player.CLOSED, player("sbaPlayer").getState());
	}

}

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest extends Handset {

	@Test
	public void entriesOpenSoundListAndAboutFormThenExit() throws Exception {
		midlet.switchDisplayable(null, midlet.getList1());
		waitFor(midlet.getList1(), 2000);
		choose(0);
		waitFor(midlet.getList(), 2000);
		midlet.switchDisplayable(null, midlet.getList1());
		waitFor(midlet.getList1(), 2000);
		choose(1);
		waitFor(midlet.getForm(), 2000);
		midlet.switchDisplayable(null, midlet.getList1());
		waitFor(midlet.getList1(), 2000);
		choose(2);
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() != midlet, 2000);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

}

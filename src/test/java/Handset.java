import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts othkur in MicroEmulator's Headless host, in the test's own JVM, and acts on it as the
 * host does. Surefire gives each test class a JVM of its own.
 */
public abstract class Handset {

	static othkur midlet;
	static Display display;
	static DisplayAccess host;
	static long started;

	@BeforeClass
	public static void startMIDlet() throws Exception {
		started = System.currentTimeMillis();
		Headless.main(new String[] {"--usesystemclassloader", "othkur"});
		long end = System.currentTimeMillis() + 10000;
		while (!(MIDletBridge.getCurrentMIDlet() instanceof othkur) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		midlet = (othkur) MIDletBridge.getCurrentMIDlet();
		host = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display = host.getDisplay();
	}

	/**
	 * Display.setCurrent takes effect on the emulator's event thread; this waits for it, bounded.
	 */
	static void waitFor(Displayable screen, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (display.getCurrent() != screen && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertSame(screen, display.getCurrent());
	}

	static void send(Command command, Displayable screen) {
		host.commandAction(command, screen);
	}

	/**
	 * Focuses an entry of the main menu and selects it, as the handset's select key does.
	 */
	static void choose(int index) {
		midlet.getList1().setSelectedIndex(index, true);
		send(List.SELECT_COMMAND, midlet.getList1());
	}

}

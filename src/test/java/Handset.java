import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.media.Player;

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
		// The instanceof check and cast below hold only if the MIDlet's class is the one this test
		// loaded, so the MIDlet must share the test's class loader.
		Headless.main(new String[] {"--usesystemclassloader", "othkur"});
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof othkur, 10000);
		midlet = (othkur) MIDletBridge.getCurrentMIDlet();
		host = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display = host.getDisplay();
	}

	/**
	 * The host acts on its own threads; this waits, bounded, until it has done so.
	 */
	static void waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// A timeout returns quietly rather than failing; callers assert the outcome themselves.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(20);
	}

	/**
	 * Display.setCurrent takes effect on the emulator's event thread; this waits for it, bounded.
	 */
	static void waitFor(Displayable screen, long millis) throws InterruptedException {
		waitUntil(() -> display.getCurrent() == screen, millis);
		// Asserting after the wait makes a timeout fail with the expected and actual screens
		// named.
		assertSame(screen, display.getCurrent());
	}

	static Player player(String name) throws Exception {
		// Reads the field at call time, so after a replay the new player is returned, not the one
		// read before.
		Field field = othkur.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Player) field.get(midlet);
	}

	static void send(Command command, Displayable screen) {
		host.commandAction(command, screen);
	}

	/**
	 * Focuses an entry of the main menu and selects it, as the handset's select key does.
	 */
	static void choose(int index) {
		// Focus first so that SELECT_COMMAND acts on this entry and not on the previously focused
		// one.
		midlet.getMainMenu().setSelectedIndex(index, true);
		send(List.SELECT_COMMAND, midlet.getMainMenu());
	}

}

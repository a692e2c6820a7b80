/*
 * Checks one running MIDlet through its start splash, main menu, sound list, about form and a
 * pause and resume, then exercises SplashCanvas and DisplayPalette directly. By name the two
 * unnumbered tests sort ahead of test1 and run first; neither calls setCurrent, so test1 still
 * finds the start splash.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The numbered tests run in order on one running MIDlet, so that the first sees the splash that
 * the start shows; exiting ends the MIDlet, so MainMenuTest has a JVM of its own.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class othkurTest extends Handset {

	@Test
	public void test1StartShowsFullScreenSplash() throws Exception {
		waitFor(midlet.getSplashScreen(), 2000);
		assertTrue(host.isFullScreenMode());
	}

	@Test
	public void test2SplashGivesWayAfterDelayAndOnKeyPress() throws Exception {
		waitFor(midlet.getMainMenu(), 6000);
		// started is taken before Headless.main, so this shows the splash held for at least three
		// seconds; the 6000 ms bound leaves room above that.
		assertTrue(System.currentTimeMillis() - started >= 3000);
		midlet.switchDisplayable(null, midlet.getSplashScreen());
		waitFor(midlet.getSplashScreen(), 2000);
		// A key press must dismiss the splash at once, well inside the 1000 ms bound rather than
		// after its delay.
		host.keyPressed('5');
		waitFor(midlet.getMainMenu(), 1000);
	}

	@Test
	public void test3ListenPlaysTheSelectedEntryAndStopStopsIt() throws Exception {
		choose(0);
		List sounds = midlet.getSoundList();
		waitFor(sounds, 2000);
		// Only the second of six entries is marked; the test expects it to drive masaPlayer.
		sounds.setSelectedFlags(new boolean[] {false, true, false, false, false, false});
		send(midlet.getOkCommand(), sounds);
		Player first = player("masaPlayer");
		// Listening again to the same entry must close the first player and leave a new, started
		// one in the field.
		send(midlet.getOkCommand(), sounds);
		assertEquals(Player.CLOSED, first.getState());
		assertEquals(Player.STARTED, player("masaPlayer").getState());
		sounds.setSelectedFlags(new boolean[] {false, false, false, false, true, false});
		send(midlet.getOkCommand(), sounds);
		assertEquals(Player.STARTED, player("s113Player").getState());
		send(midlet.getStopCommand(), sounds);
		// Stop must return each started player to PREFETCHED rather than closing it.
		assertEquals(Player.PREFETCHED, player("masaPlayer").getState());
		assertEquals(Player.PREFETCHED, player("s113Player").getState());
		send(midlet.getBackCommand(), sounds);
		waitFor(midlet.getMainMenu(), 2000);
	}

	@Test
	public void test4AboutFormHoldsTextAndWebsite() throws Exception {
		choose(1);
		waitFor(midlet.getAboutForm(), 2000);
		assertTrue(((StringItem) midlet.getAboutForm().get(0)).getText().indexOf("v1.0") >= 0);
		assertEquals("www.app-site.example", ((TextField) midlet.getAboutForm().get(1)).getString());
		send(midlet.getBackCommand(), midlet.getAboutForm());
		waitFor(midlet.getMainMenu(), 2000);
	}

	@Test
	public void test5ResumeKeepsTheCurrentScreen() throws Exception {
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		// A fixed sleep, since waiting for a screen change cannot show that none happens.
		Thread.sleep(500);
		assertSame(midlet.getMainMenu(), display.getCurrent());
	}

	@Test
	public void test6SplashWithoutListenerReturnsToThePreviousScreen() throws Exception {
		SplashCanvas splash = new SplashCanvas(display);
		splash.setDelay(0);
		display.setCurrent(splash);
		waitFor(splash, 2000);
		// Setting the already current splash again must not dismiss it, even with a delay of 0.
		display.setCurrent(splash);
		Thread.sleep(300);
		assertSame(splash, display.getCurrent());
		// With no listener, the key press returns to the screen that was current before the
		// splash, here the main menu.
		host.keyPressed('5');
		waitFor(midlet.getMainMenu(), 1000);
	}

	@Test
	public void hiddenShowingsTimerDoesNotDismiss() throws Exception {
		final boolean[] dismissed = {false};
		SplashCanvas splash = new SplashCanvas(display);
		splash.setCommandListener(new CommandListener() {
			public void commandAction(Command command, Displayable displayable) {
				dismissed[0] = true;
			}
		});
		splash.setDelay(50);
		splash.showNotify();
		splash.hideNotify();
		// The wait is six times the 50 ms delay, so a timer left running after hideNotify would
		// have fired.
		Thread.sleep(300);
		assertFalse(dismissed[0]);
	}

	@Test
	public void nullDisplayIsRefusedAndPaletteIsOnePerDisplay() {
		try {
			new SplashCanvas(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			DisplayPalette.forDisplay(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertSame(DisplayPalette.forDisplay(display), DisplayPalette.forDisplay(display));
	}

}

import java.util.Hashtable;

import javax.microedition.lcdui.Display;

/**
 * A {@link Palette} that uses the colors defined by the underlying platform.
 */
public final class DisplayPalette extends Palette {

	/**
	 * One palette per Display, shared by every caller and keyed by the Display object itself;
	 * capacity 1 fits the usual single Display per MIDlet.
	 */
	private static Hashtable cache = new Hashtable(1);
	
	private Display display;
	
	private DisplayPalette(Display display) {
		this.display = display;
	}
	
	/**
	 * Returns the <code>DisplayPalette</code> instance for the given <code>Display</code>.
	 * The <code>display</code> parameter cannot be <code>null</code>.
	 * 
	 * @param display the <code>Display</code>.
	 * @return the <code>DisplayPalette</code> instance for the given <code>Display</code>.
	 * @throws IllegalArgumentException if the <code>display</code> parameter is <code>null</code>.
	 */
	public static DisplayPalette forDisplay(Display display) {
		if (display == null)
			throw new IllegalArgumentException("Display parameter cannot be null");
		// The first call for a Display creates and caches its palette; later calls with the same
		// Display return that same instance.
		DisplayPalette palette = (DisplayPalette) cache.get(display);
		if (palette == null) {
			palette = new DisplayPalette(display);
			cache.put(display, palette);
		}
		return palette;
	}

	public final int getColor(int colorSpecifier) {
		// Nothing is stored here; every call asks the Display again.
		return display.getColor(colorSpecifier);
	}

}

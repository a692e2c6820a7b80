import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base canvas that paints a background with an optional centered image and
 * can return to the screen that was shown before it.
 */
public abstract class BaseCanvas extends Canvas {

	/**
	 * Fetched once when the class loads and shared by all canvases as their starting font.
	 */
	private static Font defaultFont = Font.getFont(Font.FONT_STATIC_TEXT);
	    
    private Display display;
    private Image image;
    private Font font = defaultFont;
    /**
     * Whatever the Display reported as current, other than this canvas, when it was last shown;
     * restorePrevious goes back to it.
     */
    private Displayable previous;
    /**
     * Canvas offers no way to read its listener back, so a copy is kept here for subclasses.
     */
    private CommandListener commandListener;
    private Palette palette;

    /**
     * Creates a new <code>BaseCanvas</code> that uses the colors defined by the underlying platform.
     * The <code>display</code> parameter cannot be <code>null</code>.
     * 
     * @param display the <code>Display</code>.
     * @throws IllegalArgumentException if the <code>display</code> parameter is <code>null</code>.
     */
    public BaseCanvas(Display display) {
		this(display, null);
    }
    
    /**
     * Creates a new <code>BaseCanvas</code> that uses the specified palette, or the colors
     * defined by the underlying platform if <code>palette</code> is <code>null</code>.
     * The <code>display</code> parameter cannot be <code>null</code>.
     * 
     * @param display the <code>Display</code>.
     * @param palette the palette.
     * @throws IllegalArgumentException if the <code>display</code> parameter is <code>null</code>.
     */
    private BaseCanvas(Display display, Palette palette) {
    	if (display == null)
    		throw new IllegalArgumentException("Display parameter cannot be null.");
    	this.display = display;
    	// A null palette falls back to the platform colors, shared through the DisplayPalette
    	// cache.
    	if (palette == null) {
    		this.palette = DisplayPalette.forDisplay(display);
    	} else {
    		this.palette = palette;
    	}
    }
    
    /**
     * Sets the image that is drawn centered on the canvas.
     * 
     * @param image the image drawn in the center.
     */
    public final void setImage(Image image) {
    	this.image = image;
    	repaint();
    }

    protected final CommandListener getCommandListener() {
    	return commandListener;
    }

    public void setCommandListener(CommandListener commandListener) {
        // The super call keeps the platform delivering commands; the field only lets subclasses
        // read the listener.
        super.setCommandListener(commandListener); // Allow Canvas to work properly
        this.commandListener = commandListener;
    }

	protected void paint(Graphics g) {
		if (g == null)
			throw new IllegalArgumentException("Graphics parameter cannot be null");

		int oldColor = g.getColor();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		// Paint the background
		g.setColor(palette.getColor(Display.COLOR_BACKGROUND));
		// Only the clip rectangle is filled, so a partial repaint leaves the rest of the canvas as
		// it was.
		g.fillRect(clipX, clipY, clipWidth, clipHeight);
		g.setColor(oldColor);

		// Paint the default foreground and font
		g.setColor(palette.getColor(Display.COLOR_FOREGROUND));
		g.setFont(font);
	    
		// Now paint the image centered on (i.e., around) the point (centerX, centerY)
		int centerX = g.getClipWidth() / 2 + g.getClipX();
		int centerY = g.getClipHeight() / 2 + g.getClipY();
		if (image != null) g.drawImage(image, centerX, centerY, Graphics.VCENTER | Graphics.HCENTER);
	}

	protected void sizeChanged(int w, int h) {
		// Repainting after a resize covers the new area with background and recenters the image.
		repaint();
    }

	protected final void restorePrevious() {
		// Does nothing if the canvas has never been shown.
		if (previous != null) {
			display.setCurrent(previous);
		}
	}

	protected void showNotify() {
		// Taken on every show from another screen; a host may already report this canvas as
		// current here, and a show over itself keeps the screen taken before.
		if (display.getCurrent() != this) previous = display.getCurrent();
		super.showNotify();
	}

}

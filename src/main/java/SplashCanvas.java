import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;

/**
 * Use this to provide a full-screen splash page that can be dismissed or that
 * dismisses itself after a certain delay.
 */
public final class SplashCanvas extends BaseCanvas {

	/**
	 * The command passed to the command listener when the splash is dismissed.
	 */
	public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);
	/**
	 * In milliseconds; zero or less starts no timer, so the splash stays until a key or pointer
	 * press.
	 */
	private int delay = 5000;
	private boolean dismissable = true;
    /**
     * Reset on every show and hide; a DismissTimer acts only if this still equals the value it
     * started with.
     */
    private volatile long shownAt;

    /**
     * Creates a new <code>SplashCanvas</code> that uses the colors defined by the underlying platform.
     * The <code>display</code> parameter cannot be <code>null</code>.
     * 
     * @param display the <code>Display</code>.
     * @throws IllegalArgumentException if the <code>display</code> parameter is <code>null</code>.
     */
    public SplashCanvas(Display display) {
		super(display);
    }
    
	/**
	 * 
	 * @param delay the delay in milliseconds before this splash dismisses itself (5000 by default).
	 */
	public final void setDelay(int delay) {
		this.delay = delay;
	}

	protected final void keyPressed(int keyCode) {
		if (dismissable) dismiss();
	}

	protected final void pointerPressed(int x, int y) {
		if (dismissable) dismiss();
	}

	protected final void showNotify() {
		super.showNotify();
	    // Never the value of an earlier show or hide, even within the same millisecond.
	    shownAt = Math.max(System.currentTimeMillis(), shownAt + 1);
	    // Each showing starts its own timer carrying the shownAt of that showing.
	    if (delay > 0) (new DismissTimer(this, delay, shownAt)).start();
	}

	protected final void hideNotify() {
		super.hideNotify();
	    // Changing the value on hide makes any timer still sleeping skip its dismiss.
	    shownAt = Math.max(System.currentTimeMillis(), shownAt + 1);
	}

	private void dismiss() {
		CommandListener commandListener = getCommandListener();
		// With no listener set, dismissing returns to the previous screen instead.
		if (commandListener == null) {
			restorePrevious();
		} else {
			commandListener.commandAction(DISMISS_COMMAND, this);
		}
	}

	/**
	 * Package-level access points used by DismissTimer.
	 */
	static long getShownAt(SplashCanvas s) {
		return s.shownAt;
	}

	static void dismissFromTimer(SplashCanvas s) {
		s.dismiss();
	}

}

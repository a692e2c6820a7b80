/**
 * Sleeps for the splash delay on its own thread, then dismisses the splash only if it has not been
 * shown or hidden since.
 */
final class DismissTimer extends Thread {
	private final SplashCanvas canvas;
	private int delay;
	private long shownAt;
	DismissTimer(SplashCanvas canvas, int delay, long shownAt) {
		this.canvas = canvas;
		this.delay = delay;
		this.shownAt = shownAt;
	}
	public final void run() {
		try {
			// An interrupt ends the wait early; the check below still decides.
			Thread.sleep(delay);
		} catch (InterruptedException e) {}
		// Only dismiss if the canvas is still shown
		if (shownAt == SplashCanvas.getShownAt(canvas)) {
			SplashCanvas.dismissFromTimer(canvas);
		}
	}
}

/*
 * Stand-in for the handset's audio/amr playback. MicroEmulator's own Manager has no player for
 * audio/amr; this class takes its place by standing ahead of the emulator's jar on the classpath.
 * In place of a speaker its players print a line when they start and stop.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.microemu.midp.media.BasicPlayer;

public final class Manager {

	/**
	 * The AMR-NB file header; data that does not begin with it cannot be decoded.
	 */
	private static final String AMR_HEADER = "#!AMR\n";

	/**
	 * Accepts any type once the header matches; MMAPI throws MediaException for an unsupported
	 * type.
	 */
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = stream.read(buffer)) != -1;) {
			data.write(buffer, 0, n);
		}
		if (!data.toString("ISO-8859-1").startsWith(AMR_HEADER))
			throw new MediaException("Not AMR-NB data.");
		return new AmrPlayer(type, data.size());
	}

	private static final class AmrPlayer extends BasicPlayer {
		private final String type;
		private final int length;

		AmrPlayer(String type, int length) {
			this.type = type;
			this.length = length;
		}

		public synchronized void start() throws MediaException {
			super.start();
			System.out.println("Playing " + type + ": " + length + " bytes");
		}

		public synchronized void stop() throws MediaException {
			super.stop();
			System.out.println("Stopped " + type);
		}

		public void close() {
			if (getState() == STARTED)
				System.out.println("Stopped " + type);
			setState(CLOSED);
		}

		public String getContentType() {
			return type;
		}

		public Control[] getControls() {
			return new Control[0];
		}

		public Control getControl(String controlType) {
			return null;
		}
	}

}

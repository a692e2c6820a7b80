/**
 * There may be different ways to store the colors for a screen or set of screens.
 * This abstract class provides a generic API that can store the colors however you like
 * but makes the colors available through a common API that can be used by other classes.
 */
public abstract class Palette {

	/**
	 * Gets the value of a particular color.
	 * 
	 * @param colorSpecifier a color specifier from <code>Display</code>.
	 * @return the value of the specified color.
	 * @see Display
	 */
	public abstract int getColor(int colorSpecifier);

}

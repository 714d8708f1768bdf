/*
 * Holds four int constants, colorOne to colorFour, set in a static initializer to consecutive
 * values in that order.
 */
package resourceIds;

public abstract class StringIds {
    public static final int colorFour;
    public static final int colorOne;
    public static final int colorThree;
    public static final int colorTwo;
    
    static {
        colorOne = 2131427382;
        colorTwo = 2131427383;
        colorThree = 2131427384;
        colorFour = 2131427385;
    }
}

/*
 * Holds two int constants, textIdOne and textIdTwo, set in a static initializer.
 */
package resourceIds;

public abstract class DimenIds {
    public static final int textIdOne;
    public static final int textIdTwo;
    
    static {
        textIdOne = 2131755639;
        textIdTwo = 2131755640;
    }
}

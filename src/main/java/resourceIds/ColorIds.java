/*
 * Holds one int constant, primaryColor, assigned in a static initializer.
 */
package resourceIds;

public abstract class ColorIds {
    public static final int primaryColor;
    
    static {
        primaryColor = 2131165310;
    }
}

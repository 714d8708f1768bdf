/*
 * Holds three int constants, favouriteIcon, shareIcon and closeIcon, each assigned once in a
 * static initializer.
 */
package resources2;

public abstract class LayoutIds {
    public static final int closeIcon;
    public static final int favouriteIcon;
    public static final int shareIcon;
    
    static {
        favouriteIcon = 2130903081;
        shareIcon = 2130903405;
        closeIcon = 2130903528;
    }
}

/*
 * Holds two int constants set in a static initializer to consecutive values.
 */
package resources2;

public abstract class DrawableIds {
    public static final int primaryDrawable;
    public static final int secondaryDrawable;
    
    static {
        primaryDrawable = 2131099759;
        secondaryDrawable = 2131099760;
    }
}

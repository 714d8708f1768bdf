/*
 * Holds a single layout resource id as a constant.
 */
package app.ui.inflate;

public abstract class LayoutIds {
    // Android resource id
    public static final int layoutId;

    static {
        layoutId = 2131231744;
    }
}

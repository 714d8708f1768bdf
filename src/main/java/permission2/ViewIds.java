/*
 * Holds one fixed integer id, assigned once in a static initializer.
 */
package permission2;

public final class ViewIds {
    public static final  int viewId;

    static {
        viewId = 2131363452;
    }
}

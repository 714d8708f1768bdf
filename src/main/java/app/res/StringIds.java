/*
 * Holds one string resource id, set once when the class is initialised.
 */
package app.res;

public final class StringIds {
    public static final int stringResId;

    static {
        stringResId = 2132083917;
    }
}

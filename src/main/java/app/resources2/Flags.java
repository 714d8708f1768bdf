/*
 * Defines FLAG_NONE as 0, a value that sets no bits when OR-ed into a mask.
 */
package app.resources2;

public class Flags {
    public static final int FLAG_NONE = 0;
}

/*
 * Holds one public int constant, layoutId, and no other members.
 */
package resourceids;

public abstract class LayoutIdOne {

    public static final int layoutId = 2131427363;
}

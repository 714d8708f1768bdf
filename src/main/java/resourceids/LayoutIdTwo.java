/*
 * Holds one public int constant, layoutId, and no other members.
 */
package resourceids;

public abstract class LayoutIdTwo {

    public static final int layoutId = 2131492866;
}

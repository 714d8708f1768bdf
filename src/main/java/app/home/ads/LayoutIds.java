/*
 * Holds three fixed int constants, FIRST, SECOND and THIRD, as static fields.
 */
package app.home.ads;

public final class LayoutIds {

    public static final int FIRST = 2131558768;
    public static final int SECOND = 2131558769;
    public static final int THIRD = 2131558770;
}

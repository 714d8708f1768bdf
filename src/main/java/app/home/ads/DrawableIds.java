/*
 * Holds two fixed int constants, FIRST and SECOND, as static fields.
 */
package app.home.ads;

public final class DrawableIds {

    public static final int FIRST = 2131231353;
    public static final int SECOND = 2131231358;
}

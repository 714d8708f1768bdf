/*
 * Holds one fixed int constant, STYLE, as a public static field.
 */
package app.home.ads;

public final class StyleIds {

    public static final int STYLE = 2131820547;
}

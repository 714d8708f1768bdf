/*
 * Holds a single int constant named ZERO whose value is zero.
 */
package app.home.ads;

public class ZeroIds {

    public static final int ZERO = 0;
}

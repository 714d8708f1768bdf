/*
 * Holds one color id as a compile-time int constant.
 */
package app.resources2;

public final class Colors {
    public static final int COLOR_7F0602AD = 2131100333;
}

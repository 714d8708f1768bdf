/*
 * Holds two integer ids set in a static block, so they are not compile-time constants.
 */
package permission2;

public final class LayoutIds {
    public static final  int firstLayoutId;

    public static final  int secondLayoutId;


    static {
        firstLayoutId = 2131558625;
        secondLayoutId = 2131558626;
    }
}

/*
 * Holds one fixed integer id, assigned once in a static initializer.
 */
package permission2;

public final class StringIds {
    public static final  int stringId;


    static {
        stringId = 2132083050;
    }
}

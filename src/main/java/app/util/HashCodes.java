/*
 * Combines object hash codes using a seed of 31 and a multiplier of 31, with null contributing 0.
 * The object overloads delegate to the int combiners.
 */
package app.util;

public class HashCodes {
    public static int hash(Object first, Object second) {
        // hash(null, null) gives combine(0, 0) = (0 + 31) * 31 + 0 = 961.
        return combine(first == null ? 0 : first.hashCode(), second == null ? 0 : second.hashCode());
    }

    public static int hash6(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        return combine6(first == null ? 0 : first.hashCode(), second == null ? 0 : second.hashCode(), third == null ? 0 : third.hashCode(), fourth == null ? 0 : fourth.hashCode(), fifth == null ? 0 : fifth.hashCode(), sixth == null ? 0 : sixth.hashCode());
    }

    public static int combine(int first, int second) {
        // combine(1, 2) = (1 + 31) * 31 + 2 = 994.
        return ((first + 31) * 31) + second;
    }

    public static int combine6(int first, int second, int third, int fourth, int fifth, int sixth) {
        // The same fold applied over six values; int arithmetic wraps on overflow instead of
        // failing.
        return ((((((((((first + 31) * 31) + second) * 31) + third) * 31) + fourth) * 31) + fifth) * 31) + sixth;
    }
}

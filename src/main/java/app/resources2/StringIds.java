/*
 * Two string id constants with consecutive values, inlined into callers.
 */
package app.resources2;

public final class StringIds {
    public static final int STRING_7F150502 = 2132083970;
    public static final int STRING_7F150503 = 2132083971;
}

/*
 * Concatenates value and arg with +, so a null on either side becomes the text null.
 */
package app.feed.events;

public final class TextUtils2 {
    public static String concat(String value, Object arg) {
        return value + arg;
    }
}

package app.strings;

/**
 * Starts a StringBuilder with a first piece of text (the toString() of the generated data classes).
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

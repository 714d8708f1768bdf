package app.utils;

/**
 * Type tests the JSON converters (serializers.JsonConvertersKt) make before they pick how to turn a
 * value into a JSON element.
 */
public final class TypeChecks {

    private TypeChecks() {
    }

    /** True when value is a Java array of any element type, primitive arrays included. */
    public static boolean isArray(Object value) {
        return value != null && value.getClass().isArray();
    }
}

/*
 * Returns a new java.time DateTimeFormatterBuilder on every call, so callers never share builder
 * state.
 */
package app.datetime;

import java.time.format.DateTimeFormatterBuilder;

public abstract class DateTimeFormatterBuilders {

    public static DateTimeFormatterBuilder newFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }
}

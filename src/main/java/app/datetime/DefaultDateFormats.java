/*
 * Static shortcut to the ISO date format supplied by LocalDateValue.IsoFormats.
 */
package app.datetime;

import app.parser.ValueFormat;

public abstract class DefaultDateFormats {

    public static final ValueFormat isoFormat() {
        return LocalDateValue.IsoFormats.INSTANCE.isoFormat();
    }
}

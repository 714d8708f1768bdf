package app.datetime;

import app.parser.ValueFormat;

public abstract class LocalTimeFormats {

    /**
     * Delegates to LocalTimeValue.IsoFormats rather than building a format of its own.
     */
    public static final ValueFormat localTimeFormat() {
        return LocalTimeValue.IsoFormats.INSTANCE.isoFormat();
    }
}

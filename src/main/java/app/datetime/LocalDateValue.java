/*
 * Wraps a java.time LocalDate in a comparable value type and parses text into it. Text in the ISO
 * format goes straight to java.time, and any other ValueFormat does its own parsing. Companion
 * holds the parse and serializer entry points, IsoFormats supplies the format objects, and the
 * static initializer creates the companion and the MIN/MAX bounds. Equality, hashing, ordering and
 * toString all defer to the wrapped LocalDate.
 */
package app.datetime;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;

import app.util.NumberUtils;
import app.serializers.LocalDateSerializer;
import app.serialization.ValueSerializer;

import app.parser.LocalDateFormats;
import app.parser.ValueFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDateValue implements Comparable<LocalDateValue> {

    private final LocalDate value;

    public static final Companion Companion;

    /**
     * Wraps LocalDate.MAX, the upper end of the java.time date range.
     */
    private static final LocalDateValue MAX_DATE;

    /**
     * Wraps LocalDate.MIN, the lower end of the java.time date range.
     */
    private static final LocalDateValue MIN_DATE;

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final LocalDateValue parse(CharSequence input, ValueFormat format) {
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(format, "format");
            LocalDateValue result;
            // The ISO format is parsed directly by java.time
            if (format == IsoFormats.INSTANCE.isoFormat()) {
                try {
                    LocalDate date = LocalDate.parse(input);
                    result = new LocalDateValue(date);
                } catch (DateTimeParseException e) {
                    // Keeps the java.time parse error as the cause, so callers of this branch
                    // catch DateTimeFormatException rather than DateTimeParseException.
                    throw new DateTimeFormatException(e);
                }
            } else {
                // The cast requires the given format to produce a LocalDateValue; any other result
                // throws ClassCastException here.
                result = (LocalDateValue) format.parse(input);
            }
            return result;
        }

        public final ValueSerializer serializer() {
            return LocalDateSerializer.INSTANCE;
        }

        public static LocalDateValue parseDefault(Companion companion, CharSequence input, ValueFormat format, int mask, Object obj) {
            // Default-argument bridge: bit value 2 in mask means the caller left out format, so
            // the ISO format is used instead. For example, mask 2 or 3 ignores the format passed
            // in, and mask 0 uses it.
            return companion.parse(input, (mask & 2) != 0 ? DefaultDateFormats.isoFormat() : format);
        }
    }

    public final int compareTo(LocalDateValue other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Orders by the chronological position of the wrapped dates.
        return this.value.compareTo((ChronoLocalDate) other.value);
    }

    public final DayOfWeek dayOfWeek() {
        DayOfWeek dayOfWeek = this.value.getDayOfWeek();
        Intrinsics.checkNotNullExpressionValue(dayOfWeek, "getDayOfWeek(...)");
        return dayOfWeek;
    }

    public final LocalDate getValue() {
        return this.value;
    }

    public final int toIsoDayNumber() {
        // Uses the epoch-day count from LocalDate.toEpochDay, where the epoch day itself is 0 and
        // each later day adds 1, narrowed to int by NumberUtils.
        return NumberUtils.toInt(this.value.toEpochDay());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LocalDateValue) && Intrinsics.areEqual(this.value, ((LocalDateValue) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        String localDate = this.value.toString();
        Intrinsics.checkNotNullExpressionValue(localDate, "toString(...)");
        return localDate;
    }

    /**
     * Builds from components after checkedDate validates them.
     */
    public LocalDateValue(int year, int monthNumber, int dayOfMonth) {
        this(checkedDate(year, monthNumber, dayOfMonth));
    }

    private static final LocalDate checkedDate(int year, int month, int day) {
        LocalDate date;
        try {
            date = LocalDate.of(year, month, day);
        } catch (DateTimeException e) {
            // An invalid combination, such as month 13 or day 30 in February, surfaces as
            // IllegalArgumentException instead of DateTimeException.
            throw new IllegalArgumentException(e);
        }
        Intrinsics.checkNotNull(date);
        return date;
    }

    public LocalDateValue(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "value");
        this.value = localDate;
    }

    public static final class IsoFormats {

        public static final IsoFormats INSTANCE = new IsoFormats();

        /**
         * Filled once at class load from LocalDateFormats.defaultFormat(). By contrast,
         * isoFormat() asks LocalDateFormats on every call.
         */
        private static final ValueFormat defaultFormat;

        static {
            ValueFormat format = LocalDateFormats.defaultFormat();
            defaultFormat = format;
        }

        private IsoFormats() {
        }

        public final ValueFormat isoFormat() {
            ValueFormat isoFormat = LocalDateFormats.isoFormat();
            return isoFormat;
        }
    }

    static {
        // Runs once at class load and creates the companion before the bound values are built.
        Companion = new Companion(null);
        LocalDate LocalDate_MIN = LocalDate.MIN;
        Intrinsics.checkNotNullExpressionValue(LocalDate_MIN, "MIN");
        MIN_DATE = new LocalDateValue(LocalDate_MIN);
        LocalDate LocalDate_MAX = LocalDate.MAX;
        Intrinsics.checkNotNullExpressionValue(LocalDate_MAX, "MAX");
        MAX_DATE = new LocalDateValue(LocalDate_MAX);
    }
}

/*
 * Static helpers that wrap a non-null OffsetZoneHolder in a new FixedOffsetZone, and return the
 * default format from OffsetZoneHolder.Formats.
 */
package app.datetime;

import app.parser.ValueFormat;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateTimeConversionsKt {

    public static final FixedOffsetZone toFixedOffsetZone(OffsetZoneHolder offsetZoneHolder) {
        Intrinsics.checkNotNullParameter(offsetZoneHolder, "<this>");
        return new FixedOffsetZone(offsetZoneHolder);
    }

    public static final ValueFormat defaultFormat() {
        return OffsetZoneHolder.Formats.INSTANCE.defaultFormat();
    }
}

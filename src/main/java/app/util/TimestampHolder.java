/*
 * Records the wall-clock date and time at construction, with no zone, and can attach a zone to it
 * later.
 */
package app.util;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.TimeZone;

public class TimestampHolder {
    private final LocalDateTime creationTime = LocalDateTime.now();

    public LocalDateTime getCreationTime() {
        return this.creationTime;
    }

    public ZonedDateTime toZonedDateTime(TimeZone timeZone) {
        // atZone keeps the local time and only adds the zone, so a zone unlike the creating one
        // names a different instant.
        return getCreationTime().atZone(timeZone.toZoneId());
    }
}

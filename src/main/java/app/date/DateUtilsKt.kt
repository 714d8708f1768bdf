/*
 * Day-level date helpers for epoch-millisecond Longs, using the pattern MMM dd, yyyy with US month
 * names and the default time zone.
 */
package app.date

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.formatDate(): String {
    val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    return formatter.format(Calendar.getInstance().apply {
        timeInMillis = this@formatDate
    }.time)
}

fun Long.isBeforeToday(): Boolean {
    val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    // Formatting and parsing both sides drops the time of day. For example, yesterday at 23:00
    // becomes yesterday's midnight and is before today, while today at 08:00 becomes today's
    // midnight and gives false.
    val today = formatter.parse(formatter.format(Date()))
    val comparisonDate = formatter.parse(this.formatDate())
    return comparisonDate?.before(today) ?: false
}

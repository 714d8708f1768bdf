/*
 * Turns an epoch-millisecond timestamp into an English "time ago" phrase, measured from the
 * current clock.
 */
package app.base2

import java.util.Calendar
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object TimeAgoFormatter {

    fun formatRelativeTime(milliseconds: Long): String {
        val seconds: Long = milliseconds / 1000
        // Elapsed whole seconds. A future timestamp gives a negative value, which falls into the
        // "few seconds ago" branch.
        val calculateTime = Calendar.getInstance().timeInMillis / 1000 - seconds
        // Integer division runs before rounding, so every unit is truncated; 119 seconds gives 1
        // minute.
        val mins: Int = (calculateTime / 60).toDouble().roundToInt()
        val hrs: Int = (calculateTime / 3600).toDouble().roundToInt()
        val days: Int = (calculateTime / 86400).toDouble().roundToInt()
        val weeks: Long = (calculateTime / 604800).toDouble().roundToLong()
        // A month is taken as 30.1 days and a year as 12 such months.
        val months: Int = (calculateTime / 2600640).toDouble().roundToInt()
        val years: Int = (calculateTime / 31207680).toDouble().roundToInt()

        return when {
            calculateTime <= 60 -> " few seconds ago"
            mins < 60 -> if (mins == 1) "1 minute ago" else "$mins minutes ago"
            hrs < 24 -> if (hrs == 1) "1 hour ago" else "$hrs hrs ago"
            days < 7 -> if (days == 1) "yesterday" else "$days days ago"
            // weeks is a whole number, so this admits at most 4 weeks. For example, 30 days gives
            // "4 weeks ago", while 35 days reaches months = 1, giving "1 month ago".
            weeks < 4.3 -> if (weeks == 1L) "1 week ago" else "$weeks weeks ago"
            months < 12 -> if (months == 1) "1 month ago" else "$months months ago"
            years == 1 -> "1 year ago"
            else -> "$years years ago"
        }
    }

}
